/*
 * Turns an encrypted payment response into named fields on a ValreRiaEntity and checks its secure
 * hash. buildPaymentResponseMessage decrypts through decryptMessage and stores each URL-decoded
 * key=value pair. It then walks the schema section "MT" plus h001_MTI three times: collecting
 * hashed fields through setHashMessage, filling fields by reflective Conversion and
 * SplitConversion calls or IfElse choices, and renaming fields to their MerchantField names.
 * overridePropValue resolves values from the entity first and the properties second. The
 * hashMessage field is only appended to, so a second build on one instance extends the earlier
 * string.
 */
package com.ValreRia.MessageGenerator;

import com.ValreRia.DataConversion.CharacterConversion;
import com.ValreRia.DataConversion.SubstringConversion;
import com.ValreRia.Decode.ParameterDecoder;
import com.ValreRia.Entities.ValreRiaEntity;
import com.ValreRia.PropertiesReader.PropertiesReader;
import com.ValreRia.SecureHash.MessageHashing;
import com.ValreRia.Security.MessageEncryption;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

public class ValreRiaResponseMessageGenerator {
	
	/**
	 * Fields joined as key=value with '&' in schema order; empty until setHashMessage adds the
	 * first pair.
	 */
	private String hashMessage = "";

	public void buildPaymentResponseMessage(String paymentType, ValreRiaEntity valreRiaEntity, PropertiesReader propReader) throws Exception{
		JsonParser jsonParser = new JsonParser();
		// Stays null when paymentType is none of CC, DD, UPP, QR or BL; the schema lookup after
		// decryption then throws NullPointerException.
		JsonObject paymentSchema = null;
		SubstringConversion subStringConvert = new SubstringConversion();
		CharacterConversion characterConvert = new CharacterConversion();
		ParameterDecoder parameterDecoder = new ParameterDecoder();
		
		//Load the specific payment schema json file
		if(paymentType.equals("CC")){
			// Each schema path is read from properties and the file bytes become text in the
			// platform default charset; DD uses the FPXSchema key.
			paymentSchema = (JsonObject)jsonParser.parse(new String(Files.readAllBytes(Paths.get(propReader.readPropertiesValue("CCSchema")))));
		}
		else if(paymentType.equals("DD")){
			paymentSchema = (JsonObject)jsonParser.parse(new String(Files.readAllBytes(Paths.get(propReader.readPropertiesValue("FPXSchema")))));
		}
		else if(paymentType.equals("UPP")){
			paymentSchema = (JsonObject)jsonParser.parse(new String(Files.readAllBytes(Paths.get(propReader.readPropertiesValue("UPPSchema")))));
		}
		else if(paymentType.equals("QR")){
			paymentSchema = (JsonObject)jsonParser.parse(new String(Files.readAllBytes(Paths.get(propReader.readPropertiesValue("QRSchema")))));
		}
		else if(paymentType.equals("BL")){
			paymentSchema = (JsonObject)jsonParser.parse(new String(Files.readAllBytes(Paths.get(propReader.readPropertiesValue("BankListingSchema")))));
		}
		
		//Start decrypting the response message
		valreRiaEntity.setter("ResponseMessage", decryptMessage(valreRiaEntity.getter("ResponseMessage"), valreRiaEntity.getter("SecretKey"), propReader));
		
		//Separate response message key in step
		String[] messageSeparator = valreRiaEntity.getter("ResponseMessage").split("&");
		// Pairs are split on '&' and '=' before URL decoding, so an encoded %26 or %3D inside a
		// value does not break it up.
		for(int i=0; i < messageSeparator.length; i++){
			String[] splitMsg = messageSeparator[i].split("=");
			if(splitMsg.length > 1){				
				valreRiaEntity.setter(splitMsg[0], parameterDecoder.decodeValue(splitMsg[1]));
			}
			else{
				// A piece with no value, such as "key=" (split drops the trailing empty part), is
				// stored under its name with '=' removed and an empty value.
				valreRiaEntity.setter(characterConvert.replaceCharacter(messageSeparator[i],"=",""), "");
			}		
		}
		
		//Get Respond Message Schema from json file
		JsonObject messageSchema = paymentSchema.getAsJsonObject("MT" + valreRiaEntity.getter("h001_MTI"));
		MessageHashing messageHash = new MessageHashing();
		
		//Start Iteration to build hash value message
		for(Map.Entry<String,JsonElement> headerTag : messageSchema.entrySet()){
			JsonObject headerTagContent = messageSchema.getAsJsonObject(headerTag.getKey());
			for(Map.Entry<String,JsonElement> messageTag : headerTagContent.entrySet()){
				JsonObject messageTagContent = headerTagContent.getAsJsonObject(messageTag.getKey());
				
				//Continue process only exist Hash value 
				if(messageTagContent.has("Hash")){
					
					//Check any version control exist
					if(messageTagContent.has("Version")){
						JsonObject versionBody = messageTagContent.getAsJsonObject("Version");
						String versionPublished = "";
						String versionAbolished = "";
						boolean boolPublished = false;
						boolean boolAbolished = false;
						if(versionBody.has("Published")){
							// JsonElement.toString keeps a string's surrounding quotes, so they
							// are removed before the text is parsed as a number or compared.
							versionPublished = characterConvert.replaceCharacter(versionBody.get("Published").toString(),"\"","");
							boolPublished = true;
						}
						if(versionBody.has("Abolished")){
							versionAbolished = characterConvert.replaceCharacter(versionBody.get("Abolished").toString(),"\"","");
							boolAbolished = true;							
						}
						
						//Get Version No
						String currentVersion = "";
						// A VersionNo already on the entity takes precedence over the VersionNo
						// property.
						if(!valreRiaEntity.getter("VersionNo").equals("")){
							currentVersion = valreRiaEntity.getter("VersionNo");
						}
						else{
							currentVersion = propReader.readPropertiesValue("VersionNo");
						}
						
						//Start compare the Version No with the Published and Abolished
						if(boolAbolished == true && boolPublished == true){	
							// Published is inclusive and Abolished exclusive: with Published 2 and
							// Abolished 5, versions 2, 3 and 4 hash the field. A non-numeric
							// version makes Integer.parseInt throw.
							if(Integer.parseInt(currentVersion) >= Integer.parseInt(versionPublished) && Integer.parseInt(currentVersion) < Integer.parseInt(versionAbolished)){
								if(characterConvert.replaceCharacter(messageTagContent.get("Hash").toString(),"\"","").equals("true")){
									// A field absent from the entity still enters the hash as
									// "key=", since getter returns an empty string.
									setHashMessage(messageTag.getKey(),valreRiaEntity.getter(messageTag.getKey()), valreRiaEntity);
								}
							}
						}
						else if(boolPublished == true){						
							if(Integer.parseInt(currentVersion) >= Integer.parseInt(versionPublished)){
								if(characterConvert.replaceCharacter(messageTagContent.get("Hash").toString(),"\"","").equals("true")){
									setHashMessage(messageTag.getKey(),valreRiaEntity.getter(messageTag.getKey()), valreRiaEntity);
								}
							}
						}
						else{
							// Reached when only Abolished is set or neither is, so the field is
							// hashed whatever the version.
							if(characterConvert.replaceCharacter(messageTagContent.get("Hash").toString(),"\"","").equals("true")){
								setHashMessage(messageTag.getKey(),valreRiaEntity.getter(messageTag.getKey()), valreRiaEntity);
							}
						}
					}
					else{
						if(characterConvert.replaceCharacter(messageTagContent.get("Hash").toString(),"\"","").equals("true")){
							setHashMessage(messageTag.getKey(),valreRiaEntity.getter(messageTag.getKey()), valreRiaEntity);
						}
					}
				}
			}
		}
		
		//Generate the hash message
		String generatedHash = messageHash.hashMessageInSHA2(overridePropValue(valreRiaEntity, propReader, "SecretKey"), getHashMessage());
		//Compare the response hash with the generated hash
		boolean hashValid = messageHash.compareMessageHashing(valreRiaEntity.getter("t002_SHV"), generatedHash);
		// A mismatch only sets the status fields; the response is still built and renamed below.
		if(!hashValid){
			valreRiaEntity.setter("f258_TxnStatDetCde", "5015");
			valreRiaEntity.setter("f259_TxnStatMsg", "Invalid Secure Hash Value, failed validate secure hash");
		}
		
	
		//Start Iteration to build response message
				for(Map.Entry<String,JsonElement> headerTag : messageSchema.entrySet()){
					JsonObject headerTagContent = messageSchema.getAsJsonObject(headerTag.getKey());
					for(Map.Entry<String,JsonElement> messageTag : headerTagContent.entrySet()){
						JsonObject messageTagContent = headerTagContent.getAsJsonObject(messageTag.getKey());
						for(Map.Entry<String,JsonElement> messageContentKey : messageTagContent.entrySet()){
							
							// Only object-valued entries are rules; primitive ones such as Hash or
							// a string MerchantField are passed over.
							if(messageTagContent.get(messageContentKey.getKey()).isJsonObject()){
								JsonObject ContentValue = messageTagContent.getAsJsonObject(messageContentKey.getKey());
								
								//Start for Conversion Tag (Class calling method and get the value)
								if(messageContentKey.getKey().equals("Conversion")){
									// The class is loaded by the name in the schema and a new
									// instance is made through its no-argument constructor for
									// each call; every parameter is declared as String.
									Class<?> targetClass = Class.forName(characterConvert.replaceCharacter(ContentValue.get("ClassName").toString(),"\"",""));
									if(ContentValue.has("Parameter")){
										JsonArray jsonArray = ContentValue.getAsJsonArray("Parameter");
										String[] parameterArray = new String[jsonArray.size()];		
										Class [] parameterTypes = new Class[parameterArray.length];
										for(int i=  0; i < parameterArray.length; i++){	
											parameterTypes[i] = String.class;
											// Parameters resolve in this order: text containing
											// "prop" goes through overridePropValue, text
											// containing "getter" reads the entity field named
											// between the first pair of single quotes, and
											// anything else is used literally with double quotes
											// removed. Because "prop" is tested first, a literal
											// containing that word is treated as a lookup.
											if(jsonArray.get(i).toString().indexOf("prop") >= 0){
												parameterArray[i] = overridePropValue(valreRiaEntity, propReader, jsonArray.get(i).toString());
											}
											else if(jsonArray.get(i).toString().indexOf("getter") >= 0){
												parameterArray[i] = valreRiaEntity.getter(subStringConvert.getStringBetween(jsonArray.get(i).toString(), "'", "'"));
											}
											else{												
												parameterArray[i] = characterConvert.replaceCharacter(jsonArray.get(i).toString(),"\"","");
											}
										}		
										Method method = targetClass.getMethod(characterConvert.replaceCharacter(ContentValue.get("MethodName").toString(),"\"",""), parameterTypes);
										// The result replaces the tag's decoded value; a null
										// result makes toString throw.
										valreRiaEntity.setter(messageTag.getKey(),method.invoke(targetClass.newInstance(), parameterArray).toString());
										
									}
									else{
										Method method = targetClass.getMethod(characterConvert.replaceCharacter(ContentValue.get("MethodName").toString(),"\"",""));
										// A rule without Parameter is looked up and invoked with
										// no arguments.
										valreRiaEntity.setter(messageTag.getKey(),method.invoke(targetClass.newInstance(), null).toString());
									}
								}

								// Cuts a fixed-width value into consecutive pieces, one per
								// MerchantField entry: after each call the first N characters are
								// dropped from parameter 0 while it is longer than N (parameter
								// 1). With substringConversion, "AAAABBBB", "4" and two fields,
								// the first field gets "AAAA", the value becomes "BBBB", and the
								// second gets "BBBB".
								if(messageContentKey.getKey().equals("SplitConversion")){
									Class<?> targetClass = Class.forName(characterConvert.replaceCharacter(ContentValue.get("ClassName").toString(),"\"",""));
									JsonArray jsonArray = ContentValue.getAsJsonArray("Parameter");
									String[] parameterArray = new String[jsonArray.size()];		
									// Exactly two String parameters are declared, so the method
									// must take (String, String) and Parameter must hold two
									// entries to match the invoke call.
									Class [] parameterTypes = new Class[2];
									parameterTypes[0] = String.class;
									parameterTypes[1] = String.class;
									
									for(int i=  0; i < parameterArray.length; i++){										
										if(jsonArray.get(i).toString().indexOf("prop") >= 0){
											parameterArray[i] = overridePropValue(valreRiaEntity, propReader, jsonArray.get(i).toString());
										}
										else if(jsonArray.get(i).toString().indexOf("getter") >= 0){
											parameterArray[i] = valreRiaEntity.getter(subStringConvert.getStringBetween(jsonArray.get(i).toString(), "'", "'"));
										}
										else{
											parameterArray[i] = characterConvert.replaceCharacter(jsonArray.get(i).toString(),"\"","");
										}
									}							
									
									//Wrap Array value	
									JsonArray merchantField = ContentValue.getAsJsonArray("MerchantField");
									Method method = targetClass.getMethod(characterConvert.replaceCharacter(ContentValue.get("MethodName").toString(),"\"",""), parameterTypes);
									for(int i=  0; i < merchantField.size(); i++){
										valreRiaEntity.setter(characterConvert.replaceCharacter(merchantField.get(i).toString(),"\"",""),method.invoke(targetClass.newInstance(), parameterArray).toString());
										// parameterArray[1] must parse as an int, else
										// NumberFormatException.
										if(parameterArray[0].length() > Integer.parseInt(parameterArray[1])){
											parameterArray[0] = subStringConvert.substringRemainingConversion(parameterArray[0], parameterArray[1]);
										}
									}
								}
								
								//Start for IF/ELSE tag
								if(messageContentKey.getKey().equals("IfElse")){
									// All four values have their quotes stripped and are then
									// resolved by the same prop, getter, literal order as
									// Conversion parameters.
									String fromValue = characterConvert.replaceCharacter(ContentValue.get("FromValue").toString(),"\"","");
									String compareTo = characterConvert.replaceCharacter(ContentValue.get("CompareTo").toString(),"\"","");
									String trueValue = characterConvert.replaceCharacter(ContentValue.get("True").toString(),"\"","");
									String falseValue = characterConvert.replaceCharacter(ContentValue.get("False").toString(),"\"","");
									
									if(fromValue.indexOf("prop") >= 0){
										fromValue = overridePropValue(valreRiaEntity, propReader, fromValue);
									}
									else if(fromValue.indexOf("getter") >= 0){
										fromValue = valreRiaEntity.getter(subStringConvert.getStringBetween(fromValue, "'", "'"));
									}
									else{
										fromValue = characterConvert.replaceCharacter(fromValue,"\"","");
									}
									if(compareTo.indexOf("prop") >= 0){
										compareTo = overridePropValue(valreRiaEntity, propReader, compareTo);
									}
									else if(compareTo.indexOf("getter") >= 0){
										compareTo = valreRiaEntity.getter(subStringConvert.getStringBetween(compareTo, "'", "'"));
									}
									else{
										compareTo = characterConvert.replaceCharacter(compareTo,"\"","");
									}
									if(trueValue.indexOf("prop") >= 0){
										trueValue = overridePropValue(valreRiaEntity, propReader, trueValue);
									}
									else if(trueValue.indexOf("getter") >= 0){
										trueValue = valreRiaEntity.getter(subStringConvert.getStringBetween(trueValue, "'", "'"));
									}
									else{
										trueValue = characterConvert.replaceCharacter(trueValue,"\"","");
									}
									if(falseValue.indexOf("prop") >= 0){
										falseValue = overridePropValue(valreRiaEntity, propReader, falseValue);
									}
									else if(falseValue.indexOf("getter") >= 0){
										falseValue = valreRiaEntity.getter(subStringConvert.getStringBetween(falseValue, "'", "'"));
									}
									else{
										falseValue = characterConvert.replaceCharacter(falseValue,"\"","");
									}
									
									// Exact, case-sensitive string equality picks True or False
									// for the tag's field.
									if(fromValue.equals(compareTo)){
										valreRiaEntity.setter(messageTag.getKey(), trueValue);
									}
									else{
										valreRiaEntity.setter(messageTag.getKey(), falseValue);
									}
								}
							}
						}
					}
				}
				
				//Keep the secure hash validation status after the response message is built
				if(!hashValid){
					valreRiaEntity.setter("f258_TxnStatDetCde", "5015");
					valreRiaEntity.setter("f259_TxnStatMsg", "Invalid Secure Hash Value, failed validate secure hash");
				}
				
				//Rename all name from the response message based on the Merchant Field
				for(Map.Entry<String,JsonElement> headerTag : messageSchema.entrySet()){
					JsonObject headerTagContent = messageSchema.getAsJsonObject(headerTag.getKey());
					for(Map.Entry<String,JsonElement> messageTag : headerTagContent.entrySet()){
						JsonObject messageTagContent = headerTagContent.getAsJsonObject(messageTag.getKey());
						// Runs after hashing and building, so both use the schema's tag names; the
						// value, or an empty string if absent, is copied to the MerchantField name
						// and the schema name is removed.
						if(messageTagContent.has("MerchantField")){
							valreRiaEntity.setter(characterConvert.replaceCharacter(messageTagContent.get("MerchantField").toString(),"\"",""), valreRiaEntity.getter(messageTag.getKey()));		
							valreRiaEntity.remove(messageTag.getKey());
						}
					}
				}
	}
	
	//Hash Message compare and format
	public void setHashMessage(String key, String value, ValreRiaEntity valreRiaEntity){
		// The first pair has no leading '&': adding a=1 then b=2 yields "a=1&b=2".
		if(hashMessage.equals("")){
			hashMessage = hashMessage + key + "=" + value;
		}
		else{
			hashMessage = hashMessage + "&" + key + "=" + value;
		}
	}
	
	//Get Hash Message
	public String getHashMessage(){
		return hashMessage;
	}
	
	//Getting properties value if exist override the current value
	public String overridePropValue(ValreRiaEntity valreRiaEntity, PropertiesReader propReader, String getKey){
		SubstringConversion subStringConvert = new SubstringConversion();
		
		try{
			if(getKey.contains("'")){
				if(valreRiaEntity.getter(subStringConvert.getStringBetween(getKey, "'","'")).equals("")){
					return propReader.readPropertiesValue(subStringConvert.getStringBetween(getKey, "'","'"));
				}
				else{
					return valreRiaEntity.getter(subStringConvert.getStringBetween(getKey, "'","'"));
				}
			}
			else{
				if(valreRiaEntity.getter(getKey).equals("")){
					return propReader.readPropertiesValue(getKey);
				}
				else{
					return valreRiaEntity.getter(getKey);
				}
			}
		}
		catch(Exception ex){
			return "";
		}
	}

	public String decryptMessage(String message, String secretKey, PropertiesReader propReader) throws Exception {
		MessageEncryption messageEncryption = new MessageEncryption();
		ParameterDecoder parameterDecoder = new ParameterDecoder();
		
		// An empty SecretKey on the entity falls back to the SecretKey property.
		secretKey = secretKey.equals("") ? propReader.readPropertiesValue("SecretKey") : secretKey;
		
		// A message without '&' is taken as base64url text and decoded to UTF-8 first; invalid
		// base64 makes the decoder throw IllegalArgumentException.
		if(!message.contains("&")){
			message = parameterDecoder.base64urlDecodeAsStr(message);
		}

		// Text before encryptedData= is kept as a plain prefix and the decrypted data is appended:
		// "a=1&encryptedData=X&iv=Y" gives "a=1&" plus the decryption of X with iv Y.
		if(message.contains("encryptedData=") && message.contains("&iv=")){
			String[] split = message.split("encryptedData=");
			String paymentMessage = split[0]; //firstPosition value
			String encryptedPart = split[1]; //secondPosition value
			
			String encryptedData = encryptedPart.split("&iv=")[0];
			String iv = encryptedPart.split("&iv=")[1];
			String decryptMessage = messageEncryption.decryption(encryptedData, secretKey, iv);

			message = paymentMessage + decryptMessage;
		}
		
		return message;
	}
}
