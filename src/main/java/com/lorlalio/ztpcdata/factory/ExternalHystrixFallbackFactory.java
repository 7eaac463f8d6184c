package com.lorlalio.ztpcdata.factory;

import com.lorlalio.ztpcdata.api.IExternalApi;
import com.lorlalio.ztpcdata.hystrix.ExternalHystrix;

import feign.hystrix.FallbackFactory;

import org.springframework.stereotype.Component;

@Component
public class ExternalHystrixFallbackFactory implements FallbackFactory<IExternalApi> {

    /**
     * Every failure gets its own ExternalHystrix holding that failure's cause, so concurrent
     * failures never report each other's cause.
     */
    @Override
    public IExternalApi create(Throwable cause) {
        ExternalHystrix externalHystrix = new ExternalHystrix();
        externalHystrix.setCause(cause);
        return externalHystrix;
    }

}
