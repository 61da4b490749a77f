/*
 * Reformats amount strings between a separator-free, zero-padded digit form and a decimal form.
 * convertNumberToString strips commas and dots and pads to twelve characters.
 * convertStringToNumber puts a point a given number of digits from the right and drops leading
 * zeros. getNumberOfDecimalPoint counts the digits after the point.
 */
package com.ValreRia.DataConversion;

public class NumberConversion {
	
	//For conversion of decimal to Long format.
	public String convertNumberToString(String convNumToStr){
		
		if(convNumToStr.equals("") || convNumToStr == null){
			return convNumToStr;
		}
		else{
			convNumToStr = convNumToStr.replace(",", "");
			convNumToStr = convNumToStr.replace(".", "");
						
			// i starts at length-1 and stops at 11, so 12-length zeros are prepended: "1,234.50"
			// becomes "123450", then "000000123450"; twelve or more digits stay unchanged.
			for (int i=(convNumToStr.length()-1) ;i < 11;i++){
				convNumToStr = "0" + convNumToStr;
			}
			return convNumToStr;
		}		

	}
	
	//Count number of decimal points.
	public String getNumberOfDecimalPoint(String count){
		
		if(count.equals("") || count == null){
			return count;
		}
		else{
			// Calculate length of decimal number
			
			
			if(count.indexOf(".") < 0){
				return "0";
			}
			else
			{
				int decPoint = count.length();
				// Digits after the first point: "12.345" gives (6-1)-2 = 3.
				decPoint = (decPoint - 1) - (count.indexOf("."));
				return Integer.toString(decPoint);	
			}
			
		}
	}
	
	//Converting numbers into decimal format example 123 to 1.23
	public String convertStringToNumber(String number, String decimal) {

		if (number.equals("") || number == null) {
			return "";
		} else {
			String convertNumber = "";
			boolean decimalPlace = true;
			if (decimal.equals("") || decimal == null) {
				decimal = "0";
			}

			String firstHalfString = number.substring(0, number.length() - Integer.parseInt(decimal));
			String SecondHalfString = number.substring(number.length() - Integer.parseInt(decimal));
			// Leading zeros are skipped but the last integer digit is always kept: "000012345"
			// with decimal "2" splits into "0000123" and "45" and returns "123.45", while "00045"
			// gives "0.45".
			for (int i = 0; i < firstHalfString.length(); i++) {
				if (firstHalfString.charAt(i) == '0' && decimalPlace == true) {

					if (i == (firstHalfString.length() - 1)) {
						convertNumber = convertNumber + firstHalfString.charAt(i);
					}
				} else {
					convertNumber = convertNumber + firstHalfString.charAt(i);
					decimalPlace = false;
				}
			}
			
			if(decimal.equals("0")){
				return convertNumber;
			}
			else
			{
				return convertNumber + "." + SecondHalfString;
			}
			
			
		}
		
	}
}
