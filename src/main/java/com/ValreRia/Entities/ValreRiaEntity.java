package com.ValreRia.Entities;

import java.util.HashMap;
import java.util.Map;

public class ValreRiaEntity {
	
	private Map<String, String> valreRiaEntity = new HashMap<>();

	//To set the field
	public void setter(String key, String value) {
		valreRiaEntity.put(key, value);
	}
	
	//To get the field, empty if not set
	public String getter(String key) {
		if (valreRiaEntity.containsKey(key)) {
			return valreRiaEntity.get(key);
		} else {
			return "";
		}
	}
	
	//To remove the field
	public void remove(String remove){
		valreRiaEntity.remove(remove);
	}
	
	//To remove all fields
	public void removeAll(){
		valreRiaEntity.clear();
	}
	
	//To list the field set, one field a line
	@Override
	public String toString() {
		String fields = "";
		for (Map.Entry me :valreRiaEntity.entrySet()) {
			fields += me.getKey() + "=" + me.getValue() + System.lineSeparator();
		}
		return fields;
	}

}
