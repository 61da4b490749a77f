package com.ValreRia.MessageGenerator;

import com.ValreRia.DataConversion.CharacterConversion;
import com.ValreRia.DataConversion.SubstringConversion;
import com.ValreRia.Encode.ParameterEncoder;
import com.ValreRia.Entities.ValreRiaEntity;
import com.ValreRia.PropertiesReader.PropertiesReader;
import com.ValreRia.Security.MessageEncryption;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

/**
 * 
 *
 * ValreRiaRequestMessageGenerator is a class to build the request message on the fly.
 * 
 */
public class ValreRiaRequestMessageGenerator
{
    /**
     * These fields are never cleared, so a second build on the same instance appends its fields to
     * the first request's messages. After an encrypted build the encrypted block would also be
     * appended to cipher text, so each request needs its own instance.
     */
    private String paymentMessage = "";
    private String hashMessage = "";
    private String encryptMessage = "";
    private boolean isDisplayField = false;
    
    /**
     * To build the request message.
     * @param paymentMT - String variable owns json level 2's field name.
     * @param valreRiaEntity - An entity object.
     * @param propReader - PropertiesReader object.
     * @return String value that owns the request message.
     */
    public String buildPaymentRequestMessage(String paymentMT, ValreRiaEntity valreRiaEntity, PropertiesReader propReader)
    {
        SubstringConversion subStringConvert = new SubstringConversion();
        CharacterConversion characterConvert = new CharacterConversion();
        JsonObject jsonObject = null;
        JsonParser jParser = new JsonParser();
        Method method = null;
        try
        {
            // Parse the JSON file based on different message type's JSON file defined in properties file.
            if (valreRiaEntity.getter("PaymentID").indexOf("C") >= 0)
            {
                // The schema is picked by the first test that matches, in the order C, D, U, Q, B.
                // Each test is a case-sensitive "contains" on the whole PaymentID, so an ID
                // holding both "C" and "D" uses CCSchema. If no test matches, jsonObject stays
                // null and the next line throws, which ends the build in the catch block.
                jsonObject = (JsonObject) jParser.parse(new String(Files.readAllBytes(Paths.get(propReader.readPropertiesValue("CCSchema")))));
            }
            else if (valreRiaEntity.getter("PaymentID").indexOf("D") >= 0)
            {
                jsonObject = (JsonObject) jParser.parse(new String(Files.readAllBytes(Paths.get(propReader.readPropertiesValue("FPXSchema")))));        
            }
            else if (valreRiaEntity.getter("PaymentID").indexOf("U") >= 0)
            {
                jsonObject = (JsonObject) jParser.parse(new String(Files.readAllBytes(Paths.get(propReader.readPropertiesValue("UPPSchema")))));
            }
            else if (valreRiaEntity.getter("PaymentID").indexOf("Q") >= 0)
            {
                jsonObject = (JsonObject) jParser.parse(new String(Files.readAllBytes(Paths.get(propReader.readPropertiesValue("QRSchema")))));
            }
            else if (valreRiaEntity.getter("PaymentID").indexOf("B") >= 0)
            {
                jsonObject = (JsonObject) jParser.parse(new String(Files.readAllBytes(Paths.get(propReader.readPropertiesValue("BankListingSchema")))));
            } 
            
            // paymentMT must name a top-level object in the schema. If it is missing,
            // getAsJsonObject returns null and the loop below throws.
            JsonObject jsonLevel2 = jsonObject.getAsJsonObject(paymentMT);       
            
            // Start to loop the JSON level.
            for(Map.Entry<String, JsonElement> jsonLevel3 : jsonLevel2.entrySet())
            {
                // Every value at this level and the level below must be a JSON object, or
                // getAsJsonObject throws ClassCastException.
                JsonObject jsonLevel3Object = jsonLevel2.getAsJsonObject(jsonLevel3.getKey());
                
                for(Map.Entry<String, JsonElement> jsonLevel4 : jsonLevel3Object.entrySet())
                {
                    // Get the JSON level's value from JSON.
                    JsonObject jsonLevel4Object = jsonLevel3Object.getAsJsonObject(jsonLevel4.getKey());
                        
                    // Gson keeps the member order of the schema file, so fields are emitted in
                    // file order, and the hash string depends on that order. The rule keys inside
                    // one field also run in file order, so "IfNull" and "Conversion" must come
                    // before "Hash" for the filled or converted value to be the one sent.
                    for(Map.Entry<String, JsonElement> jsonLevel4Values : jsonLevel4Object.entrySet())
                    {
                        // Since have decided to define as a JSON object, so need add a condition to validate the variable is a JSON object or not.
                        if (jsonLevel4Object.get(jsonLevel4Values.getKey()).isJsonObject())
                        {
                            // Object-valued keys are rule blocks, and only "IfNull", "Combination"
                            // and "Conversion" act on them. A "Version" object passes through here
                            // unchanged and is read later by name in the "Hash" branch. "IfNull"
                            // fills an empty field in this order: DefaultValue first, then the
                            // property named after the field, then ClassName/MethodName. Only the
                            // presence of "PropertiesValue" is checked; its value is never read.
                            // With MerchantField, the method runs only if the field is still empty
                            // after the property lookup. Without MerchantField, the method runs
                            // whenever ClassName is present, so its result replaces any value the
                            // property lookup just set.
                            JsonObject jsonLevel5 = jsonLevel4Object.getAsJsonObject(jsonLevel4Values.getKey());
                            
                            // If user choose "IfNull"
                            if (jsonLevel4Values.getKey().equals("IfNull"))
                            {                                
                                // Check the if current json level owns "MerchantField" field or not.
                                if (jsonLevel4Object.has("MerchantField"))
                                {
                                    // If owns.
                                    // Check the MerchantField owns value or not.
                                    if (valreRiaEntity.getter(characterConvert.replaceCharacter(jsonLevel4Object.get("MerchantField").toString(), "\"", "")).equals(""))
                                    {
                                        // If MerchantField is empty.
                                        // Check the json level owns "DefaultValue" field or not.
                                        if (jsonLevel5.has("DefaultValue"))
                                        {
                                            // If owns. Then get the default value and set into MerchantField.
                                            valreRiaEntity.setter(characterConvert.replaceCharacter(jsonLevel4Object.get("MerchantField").toString(), "\"", ""), characterConvert.replaceCharacter(jsonLevel5.get("DefaultValue").toString(), "\"", ""));
                                        }
                                        else
                                        {
                                            // If not own.
                                            // Check json level owns "PropertiesValue" field or not.
                                            if (jsonLevel5.has("PropertiesValue"))
                                            {
                                                // If owns.
                                                // Get the value from properties file based on merchantField name.
                                                valreRiaEntity.setter(characterConvert.replaceCharacter(jsonLevel4Object.get("MerchantField").toString(), "\"", ""), propReader.readPropertiesValue(characterConvert.replaceCharacter(jsonLevel4Object.get("MerchantField").toString(), "\"", "")));
                                            }
                                                
                                            // Check the MerchantField owns value again or not.
                                            if (valreRiaEntity.getter(characterConvert.replaceCharacter(jsonLevel4Object.get("MerchantField").toString(), "\"", "")).equals(""))
                                            {
                                                // If MerchantField is empty.
                                                // Check the json level owns "ClassName" field or not.
                                                if (jsonLevel5.has("ClassName"))
                                                {
                                                    // If owns.
                                                    // Get class object.
                                                    Class<?> targetClass = Class.forName(characterConvert.replaceCharacter(jsonLevel5.get("ClassName").toString(), "\"", ""));
                                                    
                                                    // Check json level owns field "Parameter" or not.
                                                    if (jsonLevel5.has("Parameter"))
                                                    {
                                                        // If owns. Then check the "Parameter" field owns JSON array or not.
                                                        if (jsonLevel5.get("Parameter").isJsonArray())
                                                        {
                                                            // Declare a JSON array to get parameter's field value.
                                                            JsonArray jsonArray = jsonLevel5.getAsJsonArray("Parameter");
                                                            
                                                            // Declare the parameter value array and the parameter type array.
                                                            String[] parameterArray = new String[jsonArray.size()];
                                                            // Every argument is passed as a String, so the
                                                            // target must be a public method with exactly this
                                                            // many String parameters. ClassName needs a public
                                                            // no-argument constructor, because a new instance is
                                                            // made for each call. A "Parameter" that is not an
                                                            // array makes the whole rule do nothing.
                                                            // "MethodName" must be present, or reading it
                                                            // throws.
                                                            Class[] parameterTypes = new Class[parameterArray.length];
                                                            
                                                            // Each token is the element's JSON text, quotes
                                                            // included. "prop" is tested before "getter", so any
                                                            // token containing "prop" anywhere goes to
                                                            // overridePropValue. Example: ["getter'OrderID'",
                                                            // "prop'MerchantID'", "ABC"] passes three values:
                                                            // the entity's OrderID, MerchantID taken from the
                                                            // entity or else from the property, and the literal
                                                            // ABC.
                                                            for (int i=0;i<parameterArray.length;i++)
                                                            {
                                                                // Assign all parameter type as String type. Example : String.class, String.class, String.class and so on.
                                                                parameterTypes[i] = String.class;  
                                                                
                                                                // Check the parameter is contains "prop" or not.
                                                                // If parameter contains "prop", it means the parameter's value will get from properties file.
                                                                // In this case, the value shall must without single quote or else the value will get from entity's getter.
                                                                if (jsonArray.get(i).toString().indexOf("prop") >= 0)
                                                                {
                                                                    // If parameter is contains "prop".
                                                                    // Then call overridePropValue method to get value from properties file. Based on the method, it will get the property's value. If properties not set the value for the field or does not have the field, it will set empty string value.
                                                                    parameterArray[i] = overridePropValue(valreRiaEntity, propReader, jsonArray.get(i).toString());
                                                                }
                                                                else
                                                                {   
                                                                    // Need to check the parameter is getter type or string type.
                                                                    // if the parameter is contains "getter", it means the parameter's value will get from entity's getter and the value shall must with single quote after end of keyword.
                                                                    if (jsonArray.get(i).toString().indexOf("getter") >= 0)
                                                                    {   
                                                                        // If parameter contains "getter".
                                                                        // Get entity's getter value from array parameter.
                                                                        parameterArray[i] = valreRiaEntity.getter(subStringConvert.getStringBetween(jsonArray.get(i).toString(), "\'", "\'"));
                                                                    }
                                                                    else
                                                                    {   
                                                                        // If no "getter" and no "prop", then get the exactly parameter's value.
                                                                        // Since all of parameter will looks like "<value1>", so without double quote will get the exactly value.
                                                                        parameterArray[i] = characterConvert.replaceCharacter(jsonArray.get(i).toString(), "\"", "");
                                                                    }
                                                                }
                                                            }
                                                            
                                                            // Get the method based on methodName and via defined parameter type.
                                                            method = targetClass.getMethod(characterConvert.replaceCharacter(jsonLevel5.get("MethodName").toString(), "\"", ""),parameterTypes);
                                                            
                                                            // Invoke the method and get the return value and set into MerchantField.
                                                            valreRiaEntity.setter(characterConvert.replaceCharacter(jsonLevel4Object.get("MerchantField").toString(), "\"", ""), method.invoke(targetClass.newInstance(), parameterArray).toString());
                                                        }
                                                    }
                                                    else
                                                    {
                                                        // If not own. Then just invoke the method. No parameter will invoke into method.
                                                        method = targetClass.getMethod(characterConvert.replaceCharacter(jsonLevel5.get("MethodName").toString(), "\"", ""));
                                                        // Method.invoke treats a null argument array as no
                                                        // arguments. A method that returns null makes
                                                        // toString throw, which ends the whole build in the
                                                        // catch block.
                                                        valreRiaEntity.setter(characterConvert.replaceCharacter(jsonLevel4Object.get("MerchantField").toString(), "\"", ""), method.invoke(targetClass.newInstance(), null).toString());
                                                    }
                                                }                                            
                                            }
                                        }
                                    }
                                }
                                else
                                {
                                    // If not own.
                                    // Check the field owns value or not.
                                    if (valreRiaEntity.getter(jsonLevel4.getKey()).equals(""))
                                    {
                                        // If field is empty.
                                        // Check the json level owns "DefaultValue" field or not.
                                        if (jsonLevel5.has("DefaultValue"))
                                        {
                                            // If owns. Then get the default value and set into field.
                                            valreRiaEntity.setter(jsonLevel4.getKey(), characterConvert.replaceCharacter(jsonLevel5.get("DefaultValue").toString(), "\"", ""));
                                        }
                                        else
                                        {
                                            // If not own.
                                            // Check json level owns "PropertiesValue" field or not.
                                            if (jsonLevel5.has("PropertiesValue"))
                                            {
                                                // If owns.
                                                // Get the value from properties file based on field name.
                                                valreRiaEntity.setter(jsonLevel4.getKey(), propReader.readPropertiesValue(jsonLevel4.getKey()));
                                            }
                                            
                                            // Check json level owns "ClassName" field or not.
                                            if (jsonLevel5.has("ClassName"))
                                            {
                                                // If owns.
                                                // Get class object.
                                                Class<?> targetClass = Class.forName(characterConvert.replaceCharacter(jsonLevel5.get("ClassName").toString(), "\"", ""));
                                                
                                                // Check json level owns field "Parameter" or not.
                                                if (jsonLevel5.has("Parameter"))
                                                {
                                                    // If owns. Then check the "Parameter" field owns JSON array or not.
                                                    if (jsonLevel5.get("Parameter").isJsonArray())
                                                    {
                                                        // Declare a JSON array to get parameter's field value.
                                                        JsonArray jsonArray = jsonLevel5.getAsJsonArray("Parameter");
                                                        
                                                        // Declare the parameter value array and the parameter type array.
                                                        String[] parameterArray = new String[jsonArray.size()];
                                                        Class[] parameterTypes = new Class[parameterArray.length];
                                                        
                                                        for (int i=0;i<parameterArray.length;i++)
                                                        {
                                                            // Assign all parameter type as String type. Example : String.class, String.class, String.class and so on.
                                                            parameterTypes[i] = String.class;  
                                                            
                                                            // Check the parameter is contains "prop" or not.
                                                            // If parameter contains "prop", it means the parameter's value will get from properties file.
                                                            // In this case, the value shall must without single quote or else the value will get from entity's getter.
                                                            if (jsonArray.get(i).toString().indexOf("prop") >= 0)
                                                            {
                                                                // If parameter is contains "prop".
                                                                // Then call overridePropValue method to get value from properties file. Based on the method, it will get the property's value. If properties not set the value for the field or does not have the field, it will set empty string value.
                                                                parameterArray[i] = overridePropValue(valreRiaEntity, propReader, jsonArray.get(i).toString());
                                                            }
                                                            else
                                                            {   
                                                                // Need to check the parameter is getter type or string type.
                                                                // if the parameter is contains "getter", it means the parameter's value will get from entity's getter and the value shall must with single quote after end of keyword.
                                                                if (jsonArray.get(i).toString().indexOf("getter") >= 0)
                                                                {   
                                                                    // If parameter contains "getter".
                                                                    // Get entity's getter value from array parameter.
                                                                    parameterArray[i] = valreRiaEntity.getter(subStringConvert.getStringBetween(jsonArray.get(i).toString(), "\'", "\'"));
                                                                }
                                                                else
                                                                {   
                                                                    // If no "getter" and no "prop", then get the exactly parameter's value.
                                                                    // Since all of parameter will looks like "<value1>", so without double quote will get the exactly value.
                                                                    parameterArray[i] = characterConvert.replaceCharacter(jsonArray.get(i).toString(), "\"", "");
                                                                }
                                                            }
                                                        }
                                                        
                                                        // Get the method based on methodName and via defined parameter type.
                                                        method = targetClass.getMethod(characterConvert.replaceCharacter(jsonLevel5.get("MethodName").toString(), "\"", ""),parameterTypes);
                                                        
                                                        // Invoke the method and get the return value and set into field.
                                                        valreRiaEntity.setter(jsonLevel4.getKey(), method.invoke(targetClass.newInstance(), parameterArray).toString());
                                                    }
                                                }
                                                else
                                                {
                                                    // If not own. Then just invoke the method. No parameter will invoke into method.
                                                    method = targetClass.getMethod(characterConvert.replaceCharacter(jsonLevel5.get("MethodName").toString(), "\"", ""));
                                                    // With no MerchantField to redirect it, the result
                                                    // is stored under the level-4 key itself. The
                                                    // argument rules are the same as in the branch
                                                    // above.
                                                    valreRiaEntity.setter(jsonLevel4.getKey(), method.invoke(targetClass.newInstance(), null).toString());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            
                            // If user choose "Combination".
                            if (jsonLevel4Values.getKey().equals("Combination") && jsonLevel5.get("MerchantField").isJsonArray())
                            {
                                // Declare a JSON array to get the MerchantField names.
                                JsonArray jsonArray = jsonLevel5.getAsJsonArray("MerchantField");
                                
                                // "Combination" joins the listed entity fields with no separator
                                // and stores the result under the level-4 key. For example, "100"
                                // and "ABC" give "100ABC", and an empty field adds nothing. The
                                // rule is skipped when MerchantField is not an array, and it
                                // throws when MerchantField is missing.
                                String tempContent = "";
                                
                                // To combine all of the MerchantField in an array together and assign to current json level as String.
                                for (int i=0;i<jsonArray.size();i++)
                                {
                                    // Double quotes are stripped from each array item, so the item
                                    // is used as a plain field name.
                                    tempContent += valreRiaEntity.getter(characterConvert.replaceCharacter(jsonArray.get(i).toString(), "\"", ""));
                                }
                                
                                // To set the value into current json level.
                                valreRiaEntity.setter(jsonLevel4.getKey(), tempContent);
                            }
                            
                            // If user choose "Conversion".
                            if (jsonLevel4Values.getKey().equals("Conversion"))
                            {
                                // If json level 4 has sub level "MerchantField".
                                if (jsonLevel4Object.has("MerchantField"))
                                {
                                    // If field is not empty and json level owns "ClassName" then will do the conversion.
                                    if (!valreRiaEntity.getter(characterConvert.replaceCharacter(jsonLevel4Object.get("MerchantField").toString(), "\"", "")).equals("") && jsonLevel5.has("ClassName"))
                                    {
                                        // Get class object.
                                        Class<?> targetClass = Class.forName(characterConvert.replaceCharacter(jsonLevel5.get("ClassName").toString(), "\"", ""));
                                        
                                        // Check json level owns field "Parameter" or not.
                                        if (jsonLevel5.has("Parameter"))
                                        {
                                            // If owns. Then check the "Parameter" field owns JSON array or not.
                                            if (jsonLevel5.get("Parameter").isJsonArray())
                                            {
                                                // Declare a JSON array to get parameter's field value.
                                                JsonArray jsonArray = jsonLevel5.getAsJsonArray("Parameter");
                                                
                                                // Declare the parameter value array and the parameter type array.
                                                String[] parameterArray = new String[jsonArray.size()];
                                                // "Conversion" runs only when the source field is
                                                // non-empty and ClassName is present, and its result
                                                // overwrites the source field in place. The method
                                                // sees the field's current value only if a
                                                // "getter'…'" token names that field.
                                                Class[] parameterTypes = new Class[parameterArray.length];
                                                
                                                for (int i=0;i<parameterArray.length;i++)
                                                {
                                                    // Assign all parameter type as String type. Example : String.class, String.class, String.class and so on.
                                                    parameterTypes[i] = String.class;  
                                                    
                                                    // Check the parameter is contains "prop" or not.
                                                    // If parameter contains "prop", it means the parameter's value will get from properties file.
                                                    // In this case, the value shall must without single quote or else the value will get from entity's getter.
                                                    if (jsonArray.get(i).toString().indexOf("prop") >= 0)
                                                    {
                                                        // If parameter is contains "prop".
                                                        // Then call overridePropValue method to get value from properties file. Based on the method, it will get the property's value. If properties not set the value for the field or does not have the field, it will set empty string value.
                                                        parameterArray[i] = overridePropValue(valreRiaEntity, propReader, jsonArray.get(i).toString());
                                                    }
                                                    else
                                                    {   
                                                        // Need to check the parameter is getter type or string type.
                                                        // if the parameter is contains "getter", it means the parameter's value will get from entity's getter and the value shall must with single quote after end of keyword.
                                                        if (jsonArray.get(i).toString().indexOf("getter") >= 0)
                                                        {
                                                            // If parameter contains "getter".
                                                            // Get entity's getter value from array parameter.
                                                            parameterArray[i] = valreRiaEntity.getter(subStringConvert.getStringBetween(jsonArray.get(i).toString(), "\'", "\'"));
                                                        }
                                                        else
                                                        {   
                                                            // If no "getter" and no "prop", then get the exactly parameter's value.
                                                            // Since all of parameter will looks like "<value1>", so without double quote will get the exactly value.
                                                            parameterArray[i] = characterConvert.replaceCharacter(jsonArray.get(i).toString(), "\"", "");
                                                        }
                                                    }
                                                }
                                                
                                                // Get the method based on methodName and via defined parameter type.
                                                method = targetClass.getMethod(characterConvert.replaceCharacter(jsonLevel5.get("MethodName").toString(), "\"", ""),parameterTypes);
                                                
                                                // Invoke the method and get the return value and set into MerchantField.
                                                valreRiaEntity.setter(characterConvert.replaceCharacter(jsonLevel4Object.get("MerchantField").toString(), "\"", ""), method.invoke(targetClass.newInstance(), parameterArray).toString());
                                            }
                                        }
                                        else
                                        {
                                            // If not own. Then just invoke the method. No parameter will invoke into method.
                                            method = targetClass.getMethod(characterConvert.replaceCharacter(jsonLevel5.get("MethodName").toString(), "\"", ""));
                                            // With MerchantField, the result goes back into the
                                            // MerchantField entry. "Hash" reads the same entry, so
                                            // the converted value is the one sent.
                                            valreRiaEntity.setter(characterConvert.replaceCharacter(jsonLevel4Object.get("MerchantField").toString(), "\"", ""), method.invoke(targetClass.newInstance(), null).toString());
                                        }
                                    }
                                }
                                else
                                {
                                    // If field is not empty and json level owns "ClassName" then will do the conversion.
                                    if (!valreRiaEntity.getter(jsonLevel4.getKey()).equals("") && jsonLevel5.has("ClassName"))
                                    {
                                        // Get class object.
                                        Class<?> targetClass = Class.forName(characterConvert.replaceCharacter(jsonLevel5.get("ClassName").toString(), "\"", ""));
                                        
                                        // Check json level owns field "Parameter" or not.
                                        if (jsonLevel5.has("Parameter"))
                                        {
                                            // If owns. Then check the "Parameter" field owns JSON array or not.
                                            if (jsonLevel5.get("Parameter").isJsonArray())
                                            {
                                                // Declare a JSON array to get parameter's field value.
                                                JsonArray jsonArray = jsonLevel5.getAsJsonArray("Parameter");
                                                
                                                // Declare the parameter value array and the parameter type array.
                                                String[] parameterArray = new String[jsonArray.size()];
                                                Class[] parameterTypes = new Class[parameterArray.length];
                                                
                                                for (int i=0;i<parameterArray.length;i++)
                                                {
                                                    // Assign all parameter type as String type. Example : String.class, String.class, String.class and so on.
                                                    parameterTypes[i] = String.class;  
                                                    
                                                    // Check the parameter is contains "prop" or not.
                                                    // If parameter contains "prop", it means the parameter's value will get from properties file.
                                                    // In this case, the value shall must without single quote or else the value will get from entity's getter.
                                                    if (jsonArray.get(i).toString().indexOf("prop") >= 0)
                                                    {
                                                        // If parameter is contains "prop".
                                                        // Then call overridePropValue method to get value from properties file. Based on the method, it will get the property's value. If properties not set the value for the field or does not have the field, it will set empty string value.
                                                        parameterArray[i] = overridePropValue(valreRiaEntity, propReader, jsonArray.get(i).toString());
                                                    }
                                                    else
                                                    {   
                                                        // Need to check the parameter is getter type or string type.
                                                        // if the parameter is contains "getter", it means the parameter's value will get from entity's getter and the value shall must with single quote after end of keyword.
                                                        if (jsonArray.get(i).toString().indexOf("getter") >= 0)
                                                        {
                                                            // If parameter contains "getter".
                                                            // Get entity's getter value from array parameter.
                                                            parameterArray[i] = valreRiaEntity.getter(subStringConvert.getStringBetween(jsonArray.get(i).toString(), "\'", "\'"));
                                                        }
                                                        else
                                                        {   
                                                            // If no "getter" and no "prop", then get the exactly parameter's value.
                                                            // Since all of parameter will looks like "<value1>", so without double quote will get the exactly value.
                                                            parameterArray[i] = characterConvert.replaceCharacter(jsonArray.get(i).toString(), "\"", "");
                                                        }
                                                    }
                                                }
                                                
                                                // Get the method based on methodName and via defined parameter type.
                                                method = targetClass.getMethod(characterConvert.replaceCharacter(jsonLevel5.get("MethodName").toString(), "\"", ""),parameterTypes);
                                                
                                                // Invoke the method and get the return value and set into field.
                                                valreRiaEntity.setter(jsonLevel4.getKey(), method.invoke(targetClass.newInstance(), parameterArray).toString());
                                            }
                                        }
                                        else
                                        {
                                            // If not own. Then just invoke the method. No parameter will invoke into method.
                                            method = targetClass.getMethod(characterConvert.replaceCharacter(jsonLevel5.get("MethodName").toString(), "\"", ""));
                                            // Without MerchantField, the field named by the
                                            // level-4 key is both the one checked and the one
                                            // overwritten.
                                            valreRiaEntity.setter(jsonLevel4.getKey(), method.invoke(targetClass.newInstance(), null).toString());
                                        }
                                    }
                                }
                            }
                        }
                        else
                        {
                            // Only a field that carries a "Hash" key is ever written to a message;
                            // a field without one is never sent. The test compares the element's
                            // JSON text with its quotes, so only the JSON string "true" marks a
                            // field for hashing. A bare boolean true, "false" or any other value
                            // sends the field to the payment message only.
                            if (jsonLevel4Values.getKey().equals("Hash"))
                            {
                                // The flag is set again for every field that has a "Hash" key,
                                // just before that field is emitted. One field's Display setting
                                // therefore never carries over to the next field.
                                if (jsonLevel4Object.has("Display"))
                                {
                                    // Unlike "Hash", "Display" is read with Boolean.parseBoolean
                                    // after the quotes are stripped, so both "true" and true
                                    // count, in any letter case.
                                    if (Boolean.parseBoolean(characterConvert.replaceCharacter(jsonLevel4Object.get("Display").toString(), "\"", "")))
                                    {
                                        isDisplayField = true;
                                    } 
                                    else
                                    {
                                        isDisplayField = false;
                                    }
                                }
                                else
                                {
                                    isDisplayField = false;
                                }
                                
                                // If MT own "Version" key in JSON
                                if (jsonLevel4Object.has("Version"))
                                {
                                    // Published is inclusive and Abolished is exclusive. With
                                    // Published "2" and Abolished "4", versions 2 and 3 emit the
                                    // field, while 1 and 4 leave it out of both messages.
                                    JsonObject jsonLevel5 = jsonLevel4Object.getAsJsonObject("Version");
                                    
                                    String versionPublished = "";
                                    String versionAbolished = "";
                                    String currentVersion = "";
                                    
                                    // These flags record only that the key exists. An empty
                                    // "Published" string still sets the flag and then fails to
                                    // parse.
                                    boolean boolPublished = false;
                                    boolean boolAbolished = false;
                                    
                                    // If "Published" field in JSON
                                    if (jsonLevel5.has("Published"))
                                    {
                                        versionPublished = characterConvert.replaceCharacter(jsonLevel5.get("Published").toString(), "\"", "");
                                        boolPublished = true;
                                    }
                                    
                                    // If "Abolished" field in JSON
                                    if (jsonLevel5.has("Abolished"))
                                    {
                                        versionAbolished = characterConvert.replaceCharacter(jsonLevel5.get("Abolished").toString(), "\"", "");
                                        boolAbolished = true;
                                    }
                                    
                                    // If "VersionNo" field existed
                                    if (!valreRiaEntity.getter("VersionNo").equals(""))
                                    {
                                        // The entity's VersionNo wins over the property, which is
                                        // read only when the entity value is empty. This value and
                                        // both bounds go through Integer.parseInt. A value such as
                                        // "1.0" or an empty string throws NumberFormatException,
                                        // which ends the whole build in the catch block.
                                        currentVersion = valreRiaEntity.getter("VersionNo");
                                    }
                                    else
                                    {
                                        // Get from properties
                                        currentVersion = propReader.readPropertiesValue("VersionNo");
                                    }
                                    
                                    // If abolished and published both are existed.
                                    if (boolPublished && boolAbolished)
                                    {                                        
                                        // If currentVersion is larger or equal to publishedVersion and smaller than abolishedVersion.
                                        if ((Integer.parseInt(currentVersion) >= Integer.parseInt(versionPublished)) && (Integer.parseInt(currentVersion) < Integer.parseInt(versionAbolished)))
                                        {       
                                            // If user defined "MerchantField"
                                            if (jsonLevel4Object.has("MerchantField"))
                                            {   
                                                // If hash is true
                                                if (jsonLevel4Values.getValue().toString().equals("\"true\""))
                                                {
                                                    // Means need hash. 
                                                    // Set into both hash message and payment message.
                                                    setHashMessage(jsonLevel4.getKey(), valreRiaEntity.getter(characterConvert.replaceCharacter(jsonLevel4Object.get("MerchantField").toString(), "\"", "")), valreRiaEntity);
                                                    // For the same field, the hash entry is written
                                                    // before the payment entry. Both use the level-4 key
                                                    // as the name and the MerchantField's value. For
                                                    // example, key "TxnAmount" with MerchantField
                                                    // "Amount" writes "TxnAmount=" followed by the value
                                                    // of Amount.
                                                    setPaymentMessage(jsonLevel4.getKey(), valreRiaEntity.getter(characterConvert.replaceCharacter(jsonLevel4Object.get("MerchantField").toString(), "\"", "")), valreRiaEntity);
                                                }
                                                else
                                                {
                                                    setPaymentMessage(jsonLevel4.getKey(), valreRiaEntity.getter(characterConvert.replaceCharacter(jsonLevel4Object.get("MerchantField").toString(), "\"", "")), valreRiaEntity);
                                                }
                                            }
                                            else
                                            {
                                                // If hash is true
                                                if (jsonLevel4Values.getValue().toString().equals("\"true\""))
                                                {
                                                    // Means need hash. 
                                                    // Set into both hash message and payment message.
                                                    setHashMessage(jsonLevel4.getKey(), valreRiaEntity.getter(jsonLevel4.getKey()),valreRiaEntity);
                                                    // Without MerchantField, the entity field with the
                                                    // same name as the key supplies the value.
                                                    setPaymentMessage(jsonLevel4.getKey(), valreRiaEntity.getter(jsonLevel4.getKey()), valreRiaEntity);
                                                }
                                                else
                                                {
                                                    setPaymentMessage(jsonLevel4.getKey(), valreRiaEntity.getter(jsonLevel4.getKey()), valreRiaEntity);
                                                }
                                            }
                                        }
                                        else
                                        {
                                            // If version not match, do nothing.
                                        }
                                    }
                                    else if (boolAbolished)                                                                             // If only abolished is existed.
                                    {
                                        // If currentVersion is smaller than abolishedVersion.
                                        if (Integer.parseInt(currentVersion) < Integer.parseInt(versionAbolished))
                                        {
                                            // If user defined "MerchantField"
                                            if (jsonLevel4Object.has("MerchantField"))
                                            {   
                                                // If hash is true
                                                if (jsonLevel4Values.getValue().toString().equals("\"true\""))
                                                {
                                                    // Means need hash. 
                                                    // Set into both hash message and payment message.
                                                    setHashMessage(jsonLevel4.getKey(), valreRiaEntity.getter(characterConvert.replaceCharacter(jsonLevel4Object.get("MerchantField").toString(), "\"", "")), valreRiaEntity);
                                                    // Reached only when the version is below Abolished;
                                                    // there is no lower bound in this case.
                                                    setPaymentMessage(jsonLevel4.getKey(), valreRiaEntity.getter(characterConvert.replaceCharacter(jsonLevel4Object.get("MerchantField").toString(), "\"", "")), valreRiaEntity);
                                                }
                                                else
                                                {
                                                    setPaymentMessage(jsonLevel4.getKey(), valreRiaEntity.getter(characterConvert.replaceCharacter(jsonLevel4Object.get("MerchantField").toString(), "\"", "")), valreRiaEntity);
                                                }
                                            }
                                            else
                                            {
                                                // If hash is true
                                                if (jsonLevel4Values.getValue().toString().equals("\"true\""))
                                                {
                                                    // Means need hash. 
                                                    // Set into both hash message and payment message.
                                                    setHashMessage(jsonLevel4.getKey(), valreRiaEntity.getter(jsonLevel4.getKey()),valreRiaEntity);
                                                    setPaymentMessage(jsonLevel4.getKey(), valreRiaEntity.getter(jsonLevel4.getKey()), valreRiaEntity);
                                                }
                                                else
                                                {
                                                    setPaymentMessage(jsonLevel4.getKey(), valreRiaEntity.getter(jsonLevel4.getKey()), valreRiaEntity);
                                                }
                                            }
                                        }
                                        else
                                        {
                                            // If version not match, do nothing.
                                        }
                                    }
                                    else if (boolPublished)                                                                             // If only published is existed.
                                    {
                                        // If currentVersion is larger or equal to publishedVersion.
                                        if (Integer.parseInt(currentVersion) >= Integer.parseInt(versionPublished))
                                        {
                                            // If user defined "MerchantField"
                                            if (jsonLevel4Object.has("MerchantField"))
                                            {   
                                                // If hash is true
                                                if (jsonLevel4Values.getValue().toString().equals("\"true\""))
                                                {
                                                    // Means need hash. 
                                                    // Set into both hash message and payment message.
                                                    setHashMessage(jsonLevel4.getKey(), valreRiaEntity.getter(characterConvert.replaceCharacter(jsonLevel4Object.get("MerchantField").toString(), "\"", "")),valreRiaEntity);
                                                    // Reached for any version at or above Published;
                                                    // there is no upper bound in this case.
                                                    setPaymentMessage(jsonLevel4.getKey(), valreRiaEntity.getter(characterConvert.replaceCharacter(jsonLevel4Object.get("MerchantField").toString(), "\"", "")), valreRiaEntity);
                                                }
                                                else
                                                {
                                                    setPaymentMessage(jsonLevel4.getKey(), valreRiaEntity.getter(characterConvert.replaceCharacter(jsonLevel4Object.get("MerchantField").toString(), "\"", "")), valreRiaEntity);
                                                }
                                            }
                                            else
                                            {
                                                // If hash is true
                                                if (jsonLevel4Values.getValue().toString().equals("\"true\""))
                                                {
                                                    // Means need hash. 
                                                    // Set into both hash message and payment message.
                                                    setHashMessage(jsonLevel4.getKey(), valreRiaEntity.getter(jsonLevel4.getKey()),valreRiaEntity);
                                                    setPaymentMessage(jsonLevel4.getKey(), valreRiaEntity.getter(jsonLevel4.getKey()), valreRiaEntity);
                                                }
                                                else
                                                {
                                                    setPaymentMessage(jsonLevel4.getKey(), valreRiaEntity.getter(jsonLevel4.getKey()), valreRiaEntity);
                                                }
                                            }
                                        }
                                        else
                                        {
                                            // If version not match, do nothing.
                                        }
                                    }
                                    else                                                                                                // If Published and Abolished is not found
                                    {
                                        // If user defined "MerchantField"
                                        if (jsonLevel4Object.has("MerchantField"))
                                        {   
                                            // If hash is true
                                            if (jsonLevel4Values.getValue().toString().equals("\"true\""))
                                            {
                                                // Means need hash. 
                                                // Set into both hash message and payment message.
                                                setHashMessage(jsonLevel4.getKey(), valreRiaEntity.getter(characterConvert.replaceCharacter(jsonLevel4Object.get("MerchantField").toString(), "\"", "")), valreRiaEntity);
                                                // A Version object with neither Published nor
                                                // Abolished always emits the field, the same as
                                                // having no Version at all.
                                                setPaymentMessage(jsonLevel4.getKey(), valreRiaEntity.getter(characterConvert.replaceCharacter(jsonLevel4Object.get("MerchantField").toString(), "\"", "")), valreRiaEntity);
                                            }
                                            else
                                            {
                                                setPaymentMessage(jsonLevel4.getKey(), valreRiaEntity.getter(characterConvert.replaceCharacter(jsonLevel4Object.get("MerchantField").toString(), "\"", "")), valreRiaEntity);
                                            }
                                        }
                                        else
                                        {
                                            // If hash is true
                                            if (jsonLevel4Values.getValue().toString().equals("\"true\""))
                                            {
                                                // Means need hash. 
                                                // Set into both hash message and payment message.
                                                setHashMessage(jsonLevel4.getKey(), valreRiaEntity.getter(jsonLevel4.getKey()), valreRiaEntity);
                                                setPaymentMessage(jsonLevel4.getKey(), valreRiaEntity.getter(jsonLevel4.getKey()), valreRiaEntity);
                                            }
                                            else
                                            {
                                                setPaymentMessage(jsonLevel4.getKey(), valreRiaEntity.getter(jsonLevel4.getKey()), valreRiaEntity);
                                            }
                                        }
                                    }
                                }
                                else                                                                                                            // If version does not exist in JSON
                                {
                                    // If user defined "MerchantField"
                                    if (jsonLevel4Object.has("MerchantField"))
                                    {   
                                        // If hash is true
                                        if (jsonLevel4Values.getValue().toString().equals("\"true\""))
                                        {
                                            // Means need hash. 
                                            // Set into both hash message and payment message.
                                            setHashMessage(jsonLevel4.getKey(), valreRiaEntity.getter(characterConvert.replaceCharacter(jsonLevel4Object.get("MerchantField").toString(), "\"", "")), valreRiaEntity);
                                            setPaymentMessage(jsonLevel4.getKey(), valreRiaEntity.getter(characterConvert.replaceCharacter(jsonLevel4Object.get("MerchantField").toString(), "\"", "")), valreRiaEntity);
                                        }
                                        else
                                        {
                                            setPaymentMessage(jsonLevel4.getKey(), valreRiaEntity.getter(characterConvert.replaceCharacter(jsonLevel4Object.get("MerchantField").toString(), "\"", "")), valreRiaEntity);
                                        }
                                    }
                                    else
                                    {
                                        // if hash is true
                                        if (jsonLevel4Values.getValue().toString().equals("\"true\""))
                                        {
                                            // Means need hash. 
                                            // Set into both hash message and payment message.
                                            setHashMessage(jsonLevel4.getKey(), valreRiaEntity.getter(jsonLevel4.getKey()), valreRiaEntity);
                                            setPaymentMessage(jsonLevel4.getKey(), valreRiaEntity.getter(jsonLevel4.getKey()), valreRiaEntity);
                                        }
                                        else
                                        {
                                            setPaymentMessage(jsonLevel4.getKey(), valreRiaEntity.getter(jsonLevel4.getKey()), valreRiaEntity);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            
            // Means need encrypt.
            // Encrypt the message.
            if (!encryptMessage.equals(""))
            {
                // Get the SecretKey value.
                String secretKey = valreRiaEntity.getter("SecretKey").equals("") ? propReader.readPropertiesValue("SecretKey") : valreRiaEntity.getter("SecretKey");
                
                ParameterEncoder encodeMessage = new ParameterEncoder();
                MessageEncryption messageEncryption = new MessageEncryption();
                
                // This is reached only when Encryption was "true" and at least one field was
                // emitted. The entity's SecretKey wins over the property. After this line the
                // instance field holds the cipher text, while the entity's "encryptMessage" keeps
                // the plain joined fields.
                encryptMessage = messageEncryption.encryption(encryptMessage, secretKey);
                // The encrypted block is appended after any Display fields, as in "B=…&<cipher>".
                // When no field had Display set, the block stands alone.
                paymentMessage = paymentMessage.equals("") ? encryptMessage : paymentMessage + "&" + encryptMessage;
                valreRiaEntity.setter("paymentMessage", paymentMessage);
                
                // Only the encrypted path returns base64url text; the entity's "paymentMessage"
                // stays unencoded.
                return encodeMessage.base64urlEncode(valreRiaEntity.getter("paymentMessage"));
            }
        }
        catch (Exception ex)
        {
            // Every failure in the build ends here, including file, parse, reflection and
            // number-format errors, and is thrown on to the caller.
            throw new IllegalStateException("The payment request message could not be built", ex);
        }
        
        // Without encryption, the plain "&"-joined message is returned as it is.
        return valreRiaEntity.getter("paymentMessage");
    }
    
    /**
     * To set the message into payment message.
     * @param fieldName String variable owns json field name.
     * @param fieldValue String variable owns json field value.
     * @param valreRiaEntity An entity object.
     * @throws UnsupportedEncodingException 
     */
    public void setPaymentMessage(String fieldName, String fieldValue, ValreRiaEntity valreRiaEntity) throws UnsupportedEncodingException
    {
        ParameterEncoder encodeMessage = new ParameterEncoder();
        // Encryption is on only when the entity's "Encryption" is exactly "true", matched
        // case-sensitively. When it is on, every field goes into the block to be encrypted, and a
        // field also goes into the plain message only if its Display flag is set. Example: fields
        // A and B emitted with Display on B only give encryptMessage "A=…&B=…" and paymentMessage
        // "B=…".
        if (valreRiaEntity.getter("Encryption").equals("true"))
        {
            if (encryptMessage.equals(""))
            {
                // Values pass through encodeValue, while field names are used as given.
                encryptMessage += fieldName + "=" + encodeMessage.encodeValue(fieldValue);
            }
            else
            {
                encryptMessage += "&" + fieldName + "=" + encodeMessage.encodeValue(fieldValue);
            }    
            // The entity copy is refreshed after every append, so it always mirrors the instance
            // field.
            valreRiaEntity.setter("encryptMessage", encryptMessage);
        }
        
        // Without encryption, every field is written here, whatever its Display setting.
        if (!valreRiaEntity.getter("Encryption").equals("true") || isDisplayField)
        {
            if (paymentMessage.equals(""))
            {
                paymentMessage += fieldName + "=" + encodeMessage.encodeValue(fieldValue);
            }
            else
            {
                paymentMessage += "&" + fieldName + "=" + encodeMessage.encodeValue(fieldValue);
            }
            valreRiaEntity.setter("paymentMessage", paymentMessage);
        }
    }

    /**
     * To set the message into hash message.
     * @param fieldName String variable owns json field name.
     * @param fieldValue String variable owns json field value.
     * @param valreRiaEntity An entity object.
     */
    public void setHashMessage(String fieldName, String fieldValue, ValreRiaEntity valreRiaEntity)
    {
        // The hash message takes raw values with no encoding, in emission order, as in "A=1&B=2".
        // An empty value still adds "A=". The separator test works because each entry adds at
        // least "=", so the string is never empty after the first append.
        if (hashMessage.equals(""))
        {
            hashMessage += fieldName + "=" + fieldValue;
        }
        else
        {
            hashMessage += "&" + fieldName + "=" + fieldValue;
        }
        
        valreRiaEntity.setter("hashMessage", hashMessage);        
    }
    
    /**
     * To get the payment message value.
     * @return String variable owns payment message value.
     */
    public String getPaymentMessage()
    {
        // After an encrypted build, this includes the cipher block but not the base64url step
        // applied to the return value.
        return paymentMessage;
    }
    
    /**
     * To get the hash message value.
     * @return String variable owns hash message value.
     */
    public String getHashMessage()
    {
        // This is only the joined source text; no digest is computed in this class.
        return hashMessage;
    }
    
    /**
     * To get the default value from properties.
     * @param valreRiaEntity - An entity object.
     * @param propReader - PropertiesReader object.
     * @param fieldName - String value that owns the field name.
     * @return Properties value.
     */
    public String overridePropValue(ValreRiaEntity valreRiaEntity, PropertiesReader propReader, String fieldName)
    {
        SubstringConversion subStringConvert = new SubstringConversion();
        
        try
        {
            // A name in single quotes, as in "prop'MerchantID'", is taken from between the quotes.
            // Otherwise the token is used whole, including the JSON double quotes it arrived with
            // from the parameter loop.
            if (fieldName.contains("\'"))
            {
                // The entity value wins, and the property is read only when the entity value is
                // empty.
                if (valreRiaEntity.getter(subStringConvert.getStringBetween(fieldName, "\'", "\'")).equals(""))
                {
                    return propReader.readPropertiesValue(subStringConvert.getStringBetween(fieldName, "\'", "\'"));
                }
                else
                {
                    return valreRiaEntity.getter(subStringConvert.getStringBetween(fieldName, "\'", "\'"));
                }            
            }
            else
            {
                if (valreRiaEntity.getter(fieldName).equals(""))
                {
                    return propReader.readPropertiesValue(fieldName);
                }
                else
                {
                    return valreRiaEntity.getter(fieldName);
                }
            }
        }
        catch (Exception ex)
        {
            // Any failure in either lookup yields an empty string, so the invoked method receives
            // "" rather than an error.
            return "";
        }
    }
}
