/*
 * Builds the list of key device managers from an XML device list held in a string. loadDevices
 * parses it with the JDK DOM parser and reads each device's type and name. For each driverName
 * entry it creates a Java adapter or a native driver, chosen by the entry's language attribute.
 * Drivers that report not connected are skipped. Each connected driver is wrapped by
 * DeviceManagerImpl.create, which also reads the certificates already stored on the device.
 * getVersion returns a fixed version string.
 */
package app.device;

import android.content.Context;

import app.device.impl.DeviceManagerImpl;
import app.device.impl.KeyDriver;
import app.device.impl.NativeKeyDriver;
import app.device.impl.VcodeDriverAdapter;
import app.exception.DeviceException;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DeviceRegistry {

	/**
	 * Holds one device entry whose driver is declared with language C, so loadDevices takes the
	 * NativeKeyDriver branch for it.
	 */
	private static String deviceListXml =
			"<?xml version=\"1.0\" encoding=\"UTF-8\"?><root>"
					+ "<device>"
					+ "<deviceType>1</deviceType>"
					+ "<deviceName>Acme手机证书</deviceName>"
					+ "<driverName language=\"C\">KeyDeviceDriver</driverName>"
					+ "</device>"
					+ " </root>";

	public static Context appContext;

	public static String getVersion() throws DeviceException {

		return "1.3.0.1";
	}

	public static List<DeviceManager> loadDevices(Context activity)
			throws DeviceException {
		if (activity == null)
			throw new DeviceException(DeviceException.ERROR_INVALID_PARAM, "");
		ByteArrayInputStream in = new ByteArrayInputStream(
				deviceListXml.getBytes());
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		Document doc;
		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			doc = builder.parse(in);
		} catch (Exception e) {
			throw new DeviceException(DeviceException.ERROR_DEVICE, "", e);
		}

		NodeList deviceList = doc.getElementsByTagName("device");
		// Returns null rather than an empty list when the XML has no device element, so callers
		// must handle both results.
		if (deviceList == null || deviceList.getLength() <= 0) {
			return null;
		}
		List<DeviceManager> deviceManagerList = new ArrayList<DeviceManager>();

		for (int i = 0; i < deviceList.getLength(); i++) {
			Element device = (Element) deviceList.item(i);
			Element deviceType = (Element) device.getElementsByTagName(
					"deviceType").item(0);
			// A deviceType that is not an integer throws NumberFormatException, which is not
			// wrapped in DeviceException.
			int iDeviceType = Integer.parseInt(deviceType.getFirstChild()
					.getNodeValue());
			Element deviceName = (Element) device.getElementsByTagName(
					"deviceName").item(0);
			String strDeviceName = deviceName.getFirstChild().getNodeValue();
			DeviceManager deviceMgr = null;

			NodeList driverList = device.getElementsByTagName("driverName");
			if (driverList == null || driverList.getLength() <= 0) {
				continue;
			}
			// One device can yield several managers, one per connected driver entry, and all of
			// them share the same type and name.
			for (int j = 0; j < driverList.getLength(); j++) {
				Element driverName = (Element) driverList.item(j);
				String language = driverName.getAttribute("language");
				String driverStr = driverName.getFirstChild().getNodeValue();
				KeyDriver driver = null;
				if (language.equals("java")) {
					try {
						driver = new VcodeDriverAdapter(driverStr);
					} catch (Exception e) {
						throw new DeviceException(DeviceException.ERROR_DEVICE,
								"" + driverStr + "", e);
					}
					// A disconnected driver is skipped without error, so the returned list can be
					// empty when no device is attached.
					if (!driver.isConnected()) {
						continue;
					}
				}

				if (language.equals("C")) {
					driver = new NativeKeyDriver(driverStr);
					if (!driver.isConnected()) {
						continue;
					}
				}

				deviceMgr = DeviceManagerImpl.create(driver, iDeviceType,
						strDeviceName, activity);
				deviceManagerList.add(deviceMgr);
			}
		}
		return deviceManagerList;
	}
}
