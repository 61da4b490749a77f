package com.ValreRia.DataConversion;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeConversion {

	//Get current date & time in string
	public String getCurrentDateTime() {
		SimpleDateFormat time = new SimpleDateFormat("yyyyMMddHHmmss");
		Date todayDate = new Date();
		String currentTime = time.format(todayDate);
		return currentTime;
	}
	
	//Get current date in string
	public String getCurrentDate() {
		SimpleDateFormat date = new SimpleDateFormat("yyyyMMdd");
		Date todayDate = new Date();
		String currentDate = date.format(todayDate);
		return currentDate;
	}
	
	//Get current time in string
	public String getCurrentTime() {
		SimpleDateFormat time = new SimpleDateFormat("HHmmssSSS");
		Date todayDate = new Date();
		String currentTime = time.format(todayDate).substring(0, 8);
		return currentTime;
	}
}
