/*
 * Loads key/value settings once at construction, from a file or a caller-supplied stream, and then
 * answers lookups by key. A missing key yields an empty string, so a caller cannot tell it from a
 * key whose value is empty.
 */
package com.ValreRia.PropertiesReader;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesReader {

	private Properties prop = new Properties();

	public PropertiesReader(String filePathName, String fileName)
			throws IOException {
		try (FileInputStream file = new FileInputStream(filePathName + "/"
				+ fileName)) {
			prop.load(file);
		}
	}

	public PropertiesReader(String fileName) throws IOException {
		try (FileInputStream file = new FileInputStream(
				"./ValreRiaProperties/" + fileName)) {
			prop.load(file);
		}
	}
	
	/**
	 * The stream is read but not closed, so the caller still owns it and must close it.
	 */
	public PropertiesReader(InputStream fileName) throws IOException {
		prop.load(fileName);

	}

	public String readPropertiesValue(String propertiesName) {
		String value = "";
		if (prop.containsKey(propertiesName)) {
			value = prop.getProperty(propertiesName);
		}
		return value;
	}
	



}
