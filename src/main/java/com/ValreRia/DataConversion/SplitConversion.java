/*
 * Applies NumberConversion to each piece of a delimited list of amounts and rejoins the results
 * with the same delimiter. splitConvertStringToNumber inserts a decimal point in each piece, and
 * splitConvertNumberToString strips it and zero-pads.
 */
package com.ValreRia.DataConversion;

import java.util.regex.Pattern;

public class SplitConversion {
	
	//For conversion String with special character example: 15050750.00|0
	public String splitConvertStringToNumber(String value, String splitter, String decPoint){		
		if(value.equals("")){
			return "";
		}
		else{
			String formationValue = "";
			NumberConversion numConvert = new NumberConversion();
			// Pattern.quote makes the splitter literal: "000015050750|000000000000" with "|" and
			// decPoint "2" gives "150507.50|0.00".
			String[] splitValue = value.split(Pattern.quote(splitter));		
			for(int i=0; i < splitValue.length; i++){
				if(i==0){
					formationValue = numConvert.convertStringToNumber(splitValue[i],decPoint);
				}
				else{
					formationValue = formationValue + splitter +numConvert.convertStringToNumber(splitValue[i],decPoint);
				}
			}
			return formationValue;
		}
	}
	
	//For conversion String with special character example: 15050750.00|0
	public String splitConvertNumberToString(String value, String splitter){		
		if(value.equals("")){
			return "";
		}
		else{
			String formationValue = "";
			NumberConversion numConvert = new NumberConversion();
			// The prepended backslash makes a one-character symbol such as '|' or '.' match
			// literally; split drops trailing empty pieces, so they are absent from the result.
			String[] splitValue = value.split("\\" + splitter);		
			for(int i=0; i < splitValue.length; i++){
				if(i==0){
					formationValue = numConvert.convertNumberToString(splitValue[i]);
				}
				else{
					formationValue = formationValue + splitter +numConvert.convertNumberToString(splitValue[i]);
				}
			}
			return formationValue;
		}
	}
}
