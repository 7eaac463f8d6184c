package com.lorlalio.ztpcdata;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonMap;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lorlalio.example.ZtpcdataExample;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.stub.ZtpcdataStandIn;
import com.lorlalio.ztpcdata.api.IExternalApi;
import com.lorlalio.ztpcdata.api.IIdmOrgApi;
import com.lorlalio.ztpcdata.hystrix.ExternalHystrix;
import com.lorlalio.ztpcdata.util.Constants;
import com.lorlalio.ztpcdata.util.IIdmOrgParams;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;

/** Each call through the clients, joined as the example joins them, to the stand-in on a random port. */
class ZtpcdataClientsTest {
    static IExternalApi api;
    static IIdmOrgApi idmOrgApi;
    static final ObjectMapper MAPPER = new ObjectMapper();

    @BeforeAll
    static void start() {
        // Port 0 makes the server pick a free port, and local.server.port reports the one it
        // chose. This must happen before the client starts, because the URL needs the port.
        String port = SpringApplication.run(ZtpcdataStandIn.class, "--server.port=0").getEnvironment().getProperty("local.server.port");
        // Both clients take their url from common.env.feign-client-url, so this single argument
        // redirects them both.
        ConfigurableApplicationContext client = ZtpcdataExample.start("--common.env.feign-client-url=http://localhost:" + port);
        api = client.getBean(IExternalApi.class);
        idmOrgApi = client.getBean(IIdmOrgApi.class);
    }

    /** The ids of a successful response's records. */
    static String ids(CommonResponse<? extends List<?>> response) {
        // Passing the message means a failure shows the fallback's reason; without this check,
        // getData would be null on failure.
        assertTrue(response.isSuccess(), response.getMsg());
        // convertValue turns each record into a map, whatever type the client deserialized it as,
        // and then reads its id. For example, records with ids 1 and 2 give "1,2".
        return response.getData().stream().map(r -> MAPPER.convertValue(r, Map.class).get("id").toString()).collect(Collectors.joining(","));
    }

    @Test
    void buttons() {
        assertEquals("1,2", ids(api.getButton(singletonMap("pageCode", "contract"))));
        // The count covers every button, not only those whose pageCode is contract.
        assertEquals(3, api.getButtonCount().getData());
    }

    @Test
    void attachments() {
        assertEquals("11,12", ids(api.getFileId(singletonMap("sourceId", 1001))));
        assertEquals("13", ids(api.getAttachmentBySourceIdAndSourceType(1002L, "invoice")));
    }

    @Test
    void tasksAndPages() {
        assertEquals("21,22", ids(api.getByBizKey("HT-001")));
        assertEquals("32", ids(api.getMyPageInfo("ztpc", "contract")));
    }

    @Test
    void orgs() {
        assertEquals(asList(Long.valueOf(Constants.PM_012010_ID)), api.getOrgIdByOrgCode(Constants.ORG_GROUP).getData());
        assertEquals("101,102,103,104,105", ids(api.queryAllDept()));
        assertEquals("101,102", ids(api.queryAllDeptCondition(Constants.PM_01201000_ID)));
        // The org with this id and every org below it are filtered by orgType 1 and projectState
        // 0. That leaves 101, 102 and 105.
        assertEquals("101,102,105", ids(api.getOrgList(1, 0, Long.valueOf(Constants.PM_012010_ID))));
        assertEquals("101,102", ids(idmOrgApi.queryOrgListByName(singletonMap("orgName", "共享中心"))));
    }

    @Test
    void projectsEmployeesAndSuppliers() {
        assertEquals("41,42", ids(api.getMapProjLocal()));
        // Only the prefix is checked, because the sync test may already have appended employee 53.
        assertTrue(ids(api.getMapAllEmployee()).startsWith("51,52"));
        assertEquals("51,52", ids(api.getEmployeeByName(asList("张三", "李四"))));
        assertEquals("61,62", ids(api.querySupplierByName("建材")));
        assertEquals("61,63", ids(api.querySupplierByIds("61,63")));
    }

    @Test
    void synIdmEmpByHrAddsTheOrgsEmployees() {
        IIdmOrgParams params = new IIdmOrgParams();
        params.setOrgCode(Constants.ORG_01201003);
        assertEquals("同步完成，新增1人", idmOrgApi.synIdmEmpByHr(params).getData());
        assertEquals("53", ids(api.getEmployeeByName(asList("王五"))));
    }

    @Test
    void failedCallsAnswerTheFallbacks() {
        assertEquals("网络问题，查询失败。", api.getByBizKey(null).getMsg());
        // An empty body is rejected with status 400. This fallback includes the cause in its
        // message.
        assertTrue(api.querySupplierByIds("").getMsg().startsWith("查询失败:降级原因: [400]"));
        // When the fallback is called directly with no cause, its message has no reason appended.
        assertEquals("查询失败", new ExternalHystrix().querySupplierByIds("61").getMsg());
        assertEquals("网络问题，查询失败。", idmOrgApi.queryOrgListByName(null).getMsg());
    }
}
