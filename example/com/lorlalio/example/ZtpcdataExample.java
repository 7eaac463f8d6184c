/*
 * Starts a Spring Boot context with no web server that scans com.lorlalio.ztpcdata for beans and
 * Feign clients, with Hystrix turned on so that failed calls get fallback answers. It then takes
 * both client beans and calls each remote method once, printing every response. The test reuses
 * start() with an argument that points the clients at another base URL.
 */
package com.lorlalio.example;

import com.lorlalio.ztpcdata.api.IExternalApi;
import com.lorlalio.ztpcdata.api.IIdmOrgApi;
import com.lorlalio.ztpcdata.util.Constants;
import com.lorlalio.ztpcdata.util.IIdmOrgParams;

import java.util.Arrays;
import java.util.Collections;

import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Example host: joins the clients as a host does and calls each method once.
 */
@SpringBootApplication(scanBasePackages = "com.lorlalio.ztpcdata")
@EnableFeignClients(basePackages = "com.lorlalio.ztpcdata")
public class ZtpcdataExample {

    /**
     * The args reach run(), so command-line settings such as --common.env.feign-client-url take
     * effect. The test relies on this.
     */
    public static ConfigurableApplicationContext start(String... args) {
        // Builder properties are default properties, which settings from args or config files
        // override. feign.hystrix.enabled makes a failed call return the fallback's response
        // instead of throwing. The timeout sets each command's limit to 10 seconds.
        return new SpringApplicationBuilder(ZtpcdataExample.class).web(WebApplicationType.NONE)
                .properties("feign.hystrix.enabled=true", "hystrix.command.default.execution.isolation.thread.timeoutInMilliseconds=10000")
                .run(args);
    }

    public static void main(String[] args) {
        // Try-with-resources closes the context after the last call, or as soon as one call
        // throws.
        try (ConfigurableApplicationContext context = start(args)) {
            IExternalApi api = context.getBean(IExternalApi.class);
            IIdmOrgApi idmOrgApi = context.getBean(IIdmOrgApi.class);
            // These parameters are used only by synIdmEmpByHr further down, which reads orgCode
            // from them.
            IIdmOrgParams params = new IIdmOrgParams();
            params.setOrgCode(Constants.ORG_01201003);
            // With fallbacks enabled, a failed call still prints a response, namely the fallback's
            // error, rather than stopping the run.
            print("getButton", api.getButton(Collections.singletonMap("pageCode", "contract")));
            print("getButtonCount", api.getButtonCount());
            print("getFileId", api.getFileId(Collections.singletonMap("sourceId", 1001)));
            print("getByBizKey", api.getByBizKey("HT-001"));
            print("getMyPageInfo", api.getMyPageInfo("ztpc", "home"));
            print("getOrgIdByOrgCode", api.getOrgIdByOrgCode(Constants.ORG_GROUP));
            print("getMapProjLocal", api.getMapProjLocal());
            print("queryAllDept", api.queryAllDept());
            print("queryAllDeptCondition", api.queryAllDeptCondition(Constants.PM_01201000_ID));
            print("getMapAllEmployee", api.getMapAllEmployee());
            print("getAttachmentBySourceIdAndSourceType", api.getAttachmentBySourceIdAndSourceType(1001L, "contract"));
            print("getOrgList", api.getOrgList(1, 0, Long.valueOf(Constants.PM_012010_ID)));
            print("getEmployeeByName", api.getEmployeeByName(Arrays.asList("张三", "李四")));
            print("querySupplierByName", api.querySupplierByName("建材"));
            print("querySupplierByIds", api.querySupplierByIds("61,63"));
            print("synIdmEmpByHr", idmOrgApi.synIdmEmpByHr(params));
            print("queryOrgListByName", idmOrgApi.queryOrgListByName(Collections.singletonMap("orgName", "共享中心")));
        }
    }

    /**
     * The printed form is the response's toString, which includes its success flag, message and
     * data.
     */
    private static void print(String call, Object response) {
        System.out.println(call + ": " + response);
    }
}
