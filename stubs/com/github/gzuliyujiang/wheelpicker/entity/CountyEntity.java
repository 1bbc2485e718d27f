// Stand-in for AndroidPicker (not served): CountyEntity, a county or district.
package com.github.gzuliyujiang.wheelpicker.entity;

public class CountyEntity extends AddressEntity {
}
