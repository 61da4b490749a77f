package com.ValreRia.DataConversion;

public class CharacterConversion {
	
	//For replacing every occurrence of a character sequence in the value
	public String replaceCharacter(String value, String target, String replacement){
		return value.replace(target, replacement);
	}
	
	//For reversing the value example: abc to cba
	public String reverseString(String value){
		return new StringBuilder(value).reverse().toString();
	}
}
