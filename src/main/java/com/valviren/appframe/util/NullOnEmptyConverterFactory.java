/*
 * A Retrofit converter factory that wraps whichever response-body converter comes after it. A body
 * whose declared length is zero converts to null instead of reaching the parser.
 */
package com.valviren.appframe.util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 功能描述：响应体为空时返回null，而不是解析出错
 */
public class NullOnEmptyConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // nextResponseBodyConverter skips this factory and asks only the ones registered after it,
        // so this factory must be added before the converter that does the real parsing.
        final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return (Converter<ResponseBody, Object>) body -> {
            // Only an explicit length of 0 counts as empty; an unknown length (-1) still goes to
            // the delegate.
            if (body.contentLength() == 0) {
                return null;
            }
            return delegate.convert(body);
        };
    }
}
