package com.fenmevo.data;

import java.io.Serializable;

/**
 * Platform details carried inside DriverSignObject for the driver (司法CA) signing path; the
 * tree reads none of its fields, so it holds none.
 */
public class PlatformInfoData implements Serializable {
}
