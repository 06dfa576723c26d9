/*
 * Builds the Spring RestTemplate instances and HttpEntity objects that the web-service readers and
 * writers use. GET callers pair a Jackson-backed template with the headers from getRequestEntity.
 * JSON POST callers pair a Gson-only template with getPostRequestEntity, and getGson picks that
 * template's Gson from the object being sent. Each call creates fresh objects, so nothing is
 * shared between requests. The api-key header comes from the vault through a Context, except in
 * the multipart builder, which uses the session token.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;

import cl.quaravel.autoventa.AVVault;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.dao.Payment;
import cl.quaravel.autoventa.db.dao.ProductReplacement;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.StockCount;
import cl.quaravel.autoventa.ws.serializer.PaymentPostSerializer;
import cl.quaravel.autoventa.ws.serializer.ProductReplacementPostSerializer;
import cl.quaravel.autoventa.ws.serializer.QuotationPostSerializer;
import cl.quaravel.autoventa.ws.serializer.RequestPostSerializer;
import cl.quaravel.autoventa.ws.serializer.StockCountPostSerializer;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public class APIHelper {

    /**
     * Used for GET reads. It sends requests through the Apache HttpComponents request factory and
     * reads responses with a Jackson converter that tolerates loose server JSON. Every call
     * returns a new template.
     */
    public static RestTemplate getRestTemplate() {
        ObjectMapper mapper = new ObjectMapper();
        // Lets a single JSON object be read where an array type such as Bank[] is expected, so a
        // lone object arrives as a one-element array.
        mapper.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
        // Fields that the model classes lack are skipped instead of failing the whole read.
        mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        MappingJackson2HttpMessageConverter converter = new MappingJackson2HttpMessageConverter();
        converter.setObjectMapper(mapper);

        RestTemplate restTemplate = new RestTemplate();
        restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
        // The converter is appended after the template's default converters. RestTemplate uses the
        // first converter that accepts the type, so this order matters if a default one also
        // handles JSON.
        restTemplate.getMessageConverters().add(converter);
        return restTemplate;
    }

    /**
     * Uses the same request factory but adds a String converter, for endpoints whose body is read
     * as raw text.
     */
    public static RestTemplate getPlainTextRestTemplate(){
        RestTemplate restTemplate = new RestTemplate();
        restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
        restTemplate.getMessageConverters().add(new StringHttpMessageConverter());
        return restTemplate;
    }

    /**
     * Builds headers only, with no body: the api-key from the vault for this context plus a fixed
     * version-code header. Readers often take just getHeaders() from it.
     */
    public static HttpEntity getRequestEntity(Context context) {
        HttpHeaders requestHeaders = new HttpHeaders();
        requestHeaders.add("api-key", getToken(context));
        requestHeaders.add("version-code", String.valueOf(734));
        return new HttpEntity<>(requestHeaders);
    }



    /**
     * Builds a multipart form POST. Unlike the other entity builders, its api-key is the session
     * token from SessionHelper rather than the vault, so a session must be in place.
     */
    public static HttpEntity getPostRequestEntity(MultiValueMap<String, Object> parts){
        HttpHeaders headers = new HttpHeaders();
        headers.add("api-key", SessionHelper.getSessionToken());
        headers.add("version-code", String.valueOf(734));
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        return new HttpEntity<>(parts, headers);
    }

    /**
     * Return a {@link RestTemplate} that that only knows the {@link org.springframework.http.converter.json.GsonHttpMessageConverter}
     */
    public static RestTemplate getGSonRestTemplate(){
        RestTemplate restTemplate = new RestTemplate();
        // Clearing the defaults leaves Gson as the only converter for both the request body and
        // the response. This template also keeps the default request factory rather than
        // HttpComponents.
        restTemplate.getMessageConverters().clear();
        GsonHttpMessageConverter gsonMessageConverter = new GsonHttpMessageConverter();
        Gson gson = new GsonBuilder().create();
        gsonMessageConverter.setGson(gson);
        restTemplate.getMessageConverters().add(gsonMessageConverter);
        return restTemplate;
    }

    /**
     * Return a {@link RestTemplate} that that only knows the {@link org.springframework.http.converter.json.GsonHttpMessageConverter}
     */
    public static RestTemplate getGSonRestTemplate(Object objectToSerialize){
        RestTemplate restTemplate = new RestTemplate();
        restTemplate.getMessageConverters().clear();
        GsonHttpMessageConverter gsonMessageConverter = new GsonHttpMessageConverter();
        // The Gson is chosen by the runtime type of the object to send; see getGson.
        gsonMessageConverter.setGson(getGson(objectToSerialize));
        restTemplate.getMessageConverters().add(gsonMessageConverter);
        return restTemplate;
    }

    /**
     * Return a {@link RestTemplate} that that only knows the {@link org.springframework.http.converter.json.GsonHttpMessageConverter}
     */
    public static RestTemplate getGSonRestTemplate(Object objectToSerialize, boolean onlyExposedAnnotated){
        RestTemplate restTemplate = new RestTemplate();
        restTemplate.getMessageConverters().clear();
        GsonHttpMessageConverter gsonMessageConverter = new GsonHttpMessageConverter();
        // The Gson from the two-argument getGson writes only fields marked with @Expose.
        gsonMessageConverter.setGson(getGson(objectToSerialize, onlyExposedAnnotated));
        restTemplate.getMessageConverters().add(gsonMessageConverter);
        return restTemplate;
    }

    /**
     * Return a entity for the GSon API
     */
    public static HttpEntity getPostRequestEntity(Object objectToSerialize, Context context){
        // Builds a JSON body entity. Pair it with a getGSonRestTemplate variant so that Gson
        // writes the body.
        HttpHeaders requestHeaders = new HttpHeaders();
        requestHeaders.add("api-key", getToken(context));
        requestHeaders.add("version-code", String.valueOf(734));
        requestHeaders.setContentType(MediaType.APPLICATION_JSON);
        return new HttpEntity<>(objectToSerialize, requestHeaders);
    }

    public static String getToken(Context context) {
        return AVVault.getToken(context);
    }

    /**
     * Depending on the object that will be serialized, a Gson object is returned to a different classes.
     */
    private static Gson getGson(Object object) {
        // The checks run in order and the first matching type wins. A Request picks its serializer
        // from its isQuotation flag: a quotation goes through QuotationPostSerializer, and any
        // other request goes through RequestPostSerializer.
        if (object instanceof Request) {
            Request request = (Request) object;

            if (request.isQuotation) {
                return new GsonBuilder().registerTypeAdapter(Request.class, new QuotationPostSerializer()).create();
            }
            else{
                return new GsonBuilder().registerTypeAdapter(Request.class, new RequestPostSerializer()).create();
            }
        }

        if(object instanceof Payment){
            return new GsonBuilder().registerTypeAdapter(Payment.class, new PaymentPostSerializer()).create();
        }

        if(object instanceof ProductReplacement){
            return new GsonBuilder().registerTypeAdapter(ProductReplacement.class, new ProductReplacementPostSerializer()).create();
        }

        if(object instanceof StockCount){
            return new GsonBuilder().registerTypeAdapter(StockCount.class, new StockCountPostSerializer()).create();
        }

        // Any other type, null included, gets a plain Gson with default field mapping.
        return new GsonBuilder().create();
    }

    private static Gson getGson(Object objectToSerialize, boolean onlyExposedAnnotated) {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }
}
