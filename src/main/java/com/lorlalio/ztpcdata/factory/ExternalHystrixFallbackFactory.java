package com.lorlalio.ztpcdata.factory;

import com.lorlalio.ztpcdata.api.IExternalApi;
import com.lorlalio.ztpcdata.hystrix.ExternalHystrix;

import feign.hystrix.FallbackFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ExternalHystrixFallbackFactory implements FallbackFactory<IExternalApi> {
    @Autowired
    private ExternalHystrix externalHystrix;


    /**
     * Every failure hands back the same ExternalHystrix bean, and each call replaces the cause
     * that bean holds.
     */
    @Override
    public IExternalApi create(Throwable cause) {
        externalHystrix.setCause(cause);
        return externalHystrix;
    }

}
