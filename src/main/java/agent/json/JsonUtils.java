package agent.json;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class JsonUtils {

    // Default classes considered as "primitive"
    private static final List<Class<?>> primitives
            = Arrays.asList(
                    Byte.class
                    , Short.class
                    , Integer.class
                    , Long.class
                    , Character.class
                    , Float.class
                    , Double.class
                    , Boolean.class
            );

    /**
     * Convierte un POJO de Java a un string en formato JSON.
     */
    public static String encode(Object obj) {
        StringBuilder builder = new StringBuilder();

        if (obj == null) {
            // If Null value (Case 2)

            // Return empty
            return builder.toString();

        } else if (Double.class.equals(obj.getClass()) || Float.class.equals(obj.getClass())) {
            builder.append(JSONValue.toJSONString(
                    String.format("%f", obj)
            ));

        } else if (isPrimitive(obj.getClass())) {
            // If value is a primitive (Case 1)

            // Serialize using JSONValue
            builder.append(
                    JSONValue.toJSONString(obj)
            );

        } else if (obj.getClass().equals(String.class)) {
            // If value is type String (Any case)

            // Serialize using JSONValue
            builder.append(
                    JSONValue.toJSONString(obj)
            );

        } else if (obj.getClass().equals(Date.class)) {
            // If value is Date (Case 1)

            // Serialize being a long of the timestamp divided by 1000
            // (timestamp is in milliseconds; Agent accepts it only in seconds)
            builder.append(
                    new Timestamp(
                            ((Date) obj).getTime()
                    ).getTime() / 1000
            );

        } else if (obj.getClass().equals(java.sql.Date.class)) {
            builder.append(encode(
                    new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format((java.sql.Date) obj)
            ));
        } else if (Map.class.isAssignableFrom(obj.getClass())) {
            Map map = (Map) obj;

            builder.append("{ ");
            Map.Entry[] elements
                    = Arrays.copyOf(
                            map.entrySet().toArray()
                            , map.size()
                            , Map.Entry[].class
                    );
            for (int i = 0; i < elements.length; i++) {
                Map.Entry element = elements[i];
                String key = (String) element.getKey();
                Object value = element.getValue();

                builder.append("\"").append(key).append("\":");
                builder.append(encode(value));

                if (i < elements.length - 1) {
                    builder.append(", ");
                }
            }
            builder.append(" }");

        } else if (obj.getClass().isArray()) {
            // If value is array (Case 1)

            Object[] array = (Object[]) obj;
            builder.append("[");
            for (int i = 0; i < array.length; i++) {
                builder.append(encode(array[i]));

                if (i < array.length - 1) {
                    builder.append(", ");
                }
            }
            builder.append("]");

        } else if (obj.getClass().equals(JSONObject.class)) {
            builder.append(
                    ((JSONObject) obj).toJSONString()
            );
        } else {
            // If value is Object (Case 1)

            // JSON-serialized data start
            builder.append("{");

            // Methods to be ignored. Includes:
            // [ getClass() ]
            List<String> ignoredMethods = Arrays.asList("getClass");
            Set<String> usedAttrs = new HashSet<>();
            boolean start = true;

            // Get all methods from class
            Class<?> clazz = obj.getClass();
            Method[] methods = clazz.getMethods();
            for (Method method : methods) {
                // Get the method modifiers
                int modifiers = method.getModifiers();

                // Get the method name
                String name = method.getName();

                // If method is public, not abstract, not static
                // and not in the list of ignored methods
                // (Only "getClass" at this time).
                if (Modifier.isPublic(modifiers)
                        && !Modifier.isAbstract(modifiers)
                        && !Modifier.isStatic(modifiers)
                        && !ignoredMethods.contains(name)
                        && name.startsWith("get")
                        && !usedAttrs.contains(name)) {
                    try {
                        // Use method to read data from provided POJO
                        Object methodResponse = method.invoke(obj);

                        // If POJO'S attribute has data (synonim to set = true)
                        if (methodResponse != null) {
                            if (!start) {
                                builder.append(", ");
                            } else {
                                start = false;
                            }
                            // Serialize attribute's name
                            builder.append(encode(name.substring(3)));

                            // Separator between field's name and value
                            builder.append(":");

                            // Serializer attribute's value
                            builder.append(encode(methodResponse));

                            usedAttrs.add(name);
                        }

                    } catch (IllegalAccessException
                            | IllegalArgumentException
                            | InvocationTargetException exc) {
                    }
                }
            }
            // Serialized POJO's end.
            builder.append("}");
        }

        // Return serialized value as string
        return builder.toString();
    }

    /**
     * Convierte un string en formato JSON a un POJO de Java.
     *
     * @param outputClass Tipo del parametro a retornar de la funcion
     * @param json        Cadena de Texto con el Objeto Json a deserializar
     * @return Objeto Java deserializado
     */
    @SuppressWarnings({"unchecked"})
    public static <T> T decode(Class<T> outputClass, String json) {
        // In case there's no valid JSON string to parse
        if (json == null || json.isEmpty()) {
            // Return null value
            return null;
        }

        Object result;

        // Declare new JSON parser
        JSONParser parser = new JSONParser();

        // If type of post-deserialized object is a primitive (Case 1)
        if (isPrimitive(outputClass)) {
            // Parse input using a temporary new JSON parser (input is a primitive JSON datatype)
            result = JSONValue.parse(json);

            if (result instanceof Number) {
                // If result of JSON parsing is an instance of class Number,
                // is converted to reflect the datatype of output value.
                result = ConvertTo((Class<? extends Number>) outputClass, (Number) result);
            }

            // Retorna valor dentro del Objeto con el Parametro outputClass
            return (T) result;
        } else if (outputClass.equals(String.class)) {

            result = JSONValue.parse(json);
            // Retorna valor dentro del Objeto con el Parametro outputClass
            return (T) result;
        } else if (outputClass.isEnum()) {

            // Parse input using a temporary new JSON parser
            result = JSONValue.parse(json);

            // Convert result to Enum
            result = ConvertTo((Class<? extends Enum>) outputClass, result);

            // Return enum
            return (T) result;
        } else if (outputClass.equals(UUID.class)) {
            // Parse input using a temporary new JSON parser
            String uuidStr = (String) JSONValue.parse(json);

            result = UUID.fromString(uuidStr);
            // Return UUID
            return (T) result;

        }

        // Check if output class is an array
        boolean isArray = outputClass.isArray();

        // Declare a new JSONObject to store it's value (If output is not array)
        JSONObject parsedObject = null;

        try {
            if (isArray) {
                // Top-level arrays are only parsed, not decoded.
                parser.parse(json);
            } else {
                // If output is object, parse JSON as JSONObject type.
                parsedObject = (JSONObject) parser.parse(json);
            }
        } catch (ParseException ex) {
            // On ParseException return null;
            return null;
        }

        if (isArray) {
            return null;
        } else {
            // Use JSON Parsed Object and output class to decode input and return.
            return decode(outputClass, parsedObject);
        }
    }

    /**
     * Create a Java array from a parsed JSON array.
     *
     * @param outputClass Expected element type.
     * @param parsedArray array of values in JSON format
     * @return Java array.
     */
    @SuppressWarnings({"unchecked"})
    private static <T> T[] decode(Class<T> outputClass, JSONArray parsedArray) {

        Object result;
        T[] outputArray = null;

        // If input JSONArray is not NULL,
        // then array contains data to deserialize
        if (parsedArray != null) {

            // Return value is declared as array of indicated output class,
            // and with indicated length
            outputArray = (T[]) Array.newInstance(outputClass, parsedArray.size());

            // Iterate input array and set values into output array
            for (int i = 0; i < parsedArray.size(); i++) {

                // Get ith value of input array.
                Object element = parsedArray.get(i);

                // If output class type is a primitive.
                if (isPrimitive(outputClass)) {
                    // If class of i = th element is a Number
                    if (element instanceof Number) {
                        // Convert element to the indicated class
                        result = ConvertTo((Class<? extends Number>) outputClass, (Number) element);
                        // Add value to output Java array
                        outputArray[i] = (T) result;
                    } else {
                        // Add value to output Java array
                        outputArray[i] = (T) element;
                    }
                } else if (outputClass.equals(String.class)) {
                    outputArray[i] = (T) element;

                } else if (outputClass.isEnum()) {
                    result = ConvertTo((Class<? extends Enum>) outputClass, element);
                    outputArray[i] = (T) result;

                } else if (outputClass.isArray()) {
                    Object resultObj = decode(outputClass.getComponentType(), (JSONArray) element);
                    outputArray[i] = (T) resultObj;
                } else {
                    // Else (output class is Object and not array)

                    // Get ith value of input array, specifying it's a JSONObject value.
                    JSONObject obj = (JSONObject) element;

                    // Recursevely decode it and set as ith element of Java array to return.
                    outputArray[i] = decode(outputClass, obj);
                }
            }
        }

        // Return decoded JSON array
        return outputArray;
    }

    @SuppressWarnings({"unchecked"})
    private static <T> T decode(Class<T> outputClass, JSONObject parsedObject) {

        Object instance = null;

        // If Parsed JSON Object is not NULL
        if (parsedObject != null) {
            // Create a new Object with desired return type
            try {
                Constructor<T> constructor = outputClass.getConstructor();
                if (constructor == null || !Modifier.isPublic(constructor.getModifiers())) {
                    return null;
                }

                instance = constructor.newInstance();

                for (Object key : parsedObject.keySet()) {
                    // Search method by name.
                    Method toCall = getFirstMethodByName(outputClass, "set" + ((String) key));

                    // If method was found
                    if (toCall != null) {
                        // Get method's parameter Class (if amibiguos, get only first one)
                        Class<?> calledMethodArgument = toCall.getParameterTypes()[0];

                        // Fetch value from JSON Object using it's key
                        Object value = parsedObject.get(key);

                        // If argument of method to be called is a primitive (Case 1)
                        if (isPrimitive(calledMethodArgument)) {
                            // If value is an instance of Number
                            if (value instanceof Number) {
                                // Call method upon 'instance' POJO and parameter type
                                toCall.invoke(instance, ConvertTo((Class<? extends Number>) calledMethodArgument, (Number) value));
                            } else {

                                // Call method upon 'instance' POJO and parameter type
                                toCall.invoke(instance, value);
                            }
                        } else if (calledMethodArgument.equals(String.class)) {
                            // Call method upon 'instance' POJO and parameter type String
                            toCall.invoke(instance, value);

                        } else if (calledMethodArgument.isEnum()) {
                            // Set enum attribute passing parameter Enum as argument.
                            toCall.invoke(instance
                                    , ConvertTo((Class<? extends Enum>) calledMethodArgument, value)
                            );
                        } else if (calledMethodArgument.isArray()) {
                            // Parse corresponding JSONArray
                            Object[] response = decode(calledMethodArgument.getComponentType(), (JSONArray) value);
                            toCall.invoke(instance, (Object) response);
                        } else if (calledMethodArgument.equals(Object.class)) {
                            toCall.invoke(instance, value);
                        } else if (calledMethodArgument.equals(UUID.class)) {

                            // Call method upon 'instance' POJO and parameter type UUID
                            toCall.invoke(instance, UUID.fromString(value.toString()));

                        } else {
                            // Assigning a POJO to input POJO'S attribute
                            toCall.invoke(instance, decode(calledMethodArgument, (JSONObject) value));
                        }
                    }
                }
            } catch (NoSuchMethodException
                    | SecurityException
                    | InstantiationException
                    | IllegalAccessException
                    | IllegalArgumentException
                    | InvocationTargetException ex) {
            }
        }

        // Return deserialized POJO value
        return (T) instance;
    }

    private static boolean isPrimitive(Class<?> clazz) {
        return clazz.isPrimitive() || primitives.contains(clazz);
    }

    private static Number ConvertTo(Class<? extends Number> clazz, Number src) {
        Number returnValue = 0;

        if (Byte.class.equals(clazz) || clazz.equals(byte.class)) {
            returnValue = src.byteValue();

        } else if (Short.class.equals(clazz) || clazz.equals(short.class)) {
            returnValue = src.shortValue();

        } else if (Integer.class.equals(clazz) || clazz.equals(int.class)) {
            returnValue = src.intValue();

        } else if (Long.class.equals(clazz) || clazz.equals(long.class)) {
            returnValue = src.longValue();

        } else if (Float.class.equals(clazz) || clazz.equals(float.class)) {
            returnValue = src.floatValue();

        } else if (Double.class.equals(clazz) || clazz.equals(double.class)) {
            returnValue = src.doubleValue();
        }
        return returnValue;
    }

    @SuppressWarnings({"unchecked"})
    private static Enum ConvertTo(Class<? extends Enum> outputClass, Object value) {
        // Find native enum assigned value
        Method enumGetter = getFirstMethodByName(outputClass, "getValue");

        // If method was found
        if (enumGetter != null) {
            // If value is a number, convert it to the getter's return type
            if (value instanceof Number) {
                // Parsed value to a valid enum object (enumObj)
                value = ConvertTo((Class<? extends Number>) enumGetter.getReturnType(), (Number) value);
            }

            // Iterate enumContants to find enum using value
            for (Enum enumObj : outputClass.getEnumConstants()) {
                try {
                    // Call getValue() to value of enum
                    Object enumValue = enumGetter.invoke((Object) enumObj);

                    // If value of enum ith is equals to parsed value
                    if (enumValue.equals(value)) {
                        return enumObj;
                    }
                } catch (IllegalAccessException
                        | IllegalArgumentException
                        | InvocationTargetException exc) {
                }
            }
        }

        // Unable to convert, return null
        return null;
    }

    private static Method getFirstMethodByName(Class<?> outputClass, String name) {
        for (Method method : outputClass.getMethods()) {
            if (method.getName().equals(name)) {
                return method;
            }
        }
        // If no method by params match, return null.
        return null;
    }
}
