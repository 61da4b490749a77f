package com.ValreRia.DataConversion;

public class SubstringConversion {
	
	//For conversion of Substring for first element
	public String substringConversion(String value, String subLength){		
		if (value.equals("")) {
			return "";
		} else {			
			return value.substring(0, Integer.parseInt(subLength));
		}
	}
	
	//For conversion of Substring for remaining element
	public String substringRemainingConversion(String value, String subLength){		
		if (value.equals("")) {
			return "";
		} else {			
			return value.substring(Integer.parseInt(subLength));
		}
	}
	
	//For conversion of Substring between special delimiter 
	public String getStringBetween(String str, String startDelimiter, String endDelimiter) {
		if (str.equals("")) {
			return "";
		} else {
			// A missing delimiter leaves that end of the string as it is
			if (str.indexOf(startDelimiter) >= 0) {
				str = str.substring(str.indexOf(startDelimiter) + startDelimiter.length());
			}
			return str.indexOf(endDelimiter) >= 0 ? str.substring(0, str.indexOf(endDelimiter)) : str;
		}
	}
}
