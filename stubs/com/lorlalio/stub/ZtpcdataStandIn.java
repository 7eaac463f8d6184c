package com.lorlalio.stub;

import static com.lorlalio.framework.core.response.CommonResponse.success;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the remote service ejc-ztpcdata-web, which cannot be had here: it serves every path
 * of IExternalApi and IIdmOrgApi, each answer computed from the records of its data file (setting
 * stub.data, default stubs/data.json). Its port is the setting server.port.
 */
@SpringBootApplication
@RestController
@RequestMapping("/ejc-ztpcdata-web")
public class ZtpcdataStandIn {
    private final Map<String, List<Map<String, Object>>> data;

    public ZtpcdataStandIn(@Value("${stub.data:stubs/data.json}") String file) throws IOException {
        data = new ObjectMapper().readValue(new File(file), new TypeReference<Map<String, List<Map<String, Object>>>>() {});
    }

    public static void main(String[] args) {
        SpringApplication.run(ZtpcdataStandIn.class, args);
    }

    private List<Map<String, Object>> find(String kind, Predicate<Map<String, Object>> test) {
        return data.get(kind).stream().filter(test).collect(Collectors.toList());
    }

    /** The field equals the value, both as text. */
    private static Predicate<Map<String, Object>> is(String field, Object value) {
        return r -> String.valueOf(value).equals(String.valueOf(r.get(field)));
    }

    private static Predicate<Map<String, Object>> all(Map<String, Object> param) {
        return r -> param.entrySet().stream().allMatch(e -> is(e.getKey(), e.getValue()).test(r));
    }

    @PostMapping("/external/getButton")
    public Object getButton(@RequestBody Map<String, Object> param) {
        return success(find("buttons", all(param)));
    }

    @PostMapping("/external/getButtonCount")
    public Object getButtonCount() {
        return success(data.get("buttons").size());
    }

    @PostMapping("/external/getFileId")
    public Object getFileId(@RequestBody Map<String, Object> param) {
        return success(find("attachments", all(param)));
    }

    @PostMapping("/external/getByBizKey")
    public Object getByBizKey(@RequestParam String businessKey) {
        return success(find("tasks", is("businessKey", businessKey)));
    }

    @PostMapping("/external/getMyPageInfo")
    public Object getMyPageInfo(@RequestParam String appId, @RequestParam String code) {
        return success(find("modules", is("appId", appId).and(is("code", code))));
    }

    @PostMapping("/external/getOrgIdByOrgCode")
    public Object getOrgIdByOrgCode(@RequestParam String orgCode) {
        return success(find("orgs", is("code", orgCode)).stream().map(o -> o.get("id")).collect(Collectors.toList()));
    }

    @PostMapping("/external/getMapProjLocal")
    public Object getMapProjLocal() {
        return success(data.get("projects"));
    }

    @PostMapping("/external/queryAllDept")
    public Object queryAllDept() {
        return success(find("orgs", is("orgType", 1)));
    }

    @PostMapping("/external/queryAllDeptCondition")
    public Object queryAllDeptCondition(@RequestParam String orgId) {
        return success(find("orgs", is("orgType", 1).and(is("parentId", orgId))));
    }

    @PostMapping("/external/getMapAllEmployee")
    public Object getMapAllEmployee() {
        return success(data.get("employees"));
    }

    @PostMapping("/external/getAttachmentBySourceIdAndSourceType")
    public Object getAttachmentBySourceIdAndSourceType(@RequestParam Long sourceId, @RequestParam String sourceType) {
        return success(find("attachments", is("sourceId", sourceId).and(is("sourceType", sourceType))));
    }

    /** The org parentOrgId and every org below it, of that orgType and projectState. */
    @PostMapping("/external/getOrgList")
    public Object getOrgList(@RequestParam Integer orgType, @RequestParam Integer projectState, @RequestParam Long parentOrgId) {
        Set<String> ids = new HashSet<>(Arrays.asList(parentOrgId.toString()));
        for (int known = 0; known < ids.size(); ) {
            known = ids.size();
            find("orgs", o -> ids.contains(String.valueOf(o.get("parentId")))).forEach(o -> ids.add(o.get("id").toString()));
        }
        return success(find("orgs", is("orgType", orgType).and(is("projectState", projectState)).and(o -> ids.contains(o.get("id").toString()))));
    }

    @PostMapping("/external/getEmployeeByName")
    public Object getEmployeeByName(@RequestBody List<String> names) {
        return success(find("employees", e -> names.contains(e.get("name"))));
    }

    @PostMapping("/external/querySupplierByName")
    public Object querySupplierByName(@RequestParam String name) {
        return success(find("suppliers", s -> s.get("name").toString().contains(name)));
    }

    /** The ids are comma-separated in the raw body. */
    @PostMapping("/external/querySupplierByIds")
    public Object querySupplierByIds(@RequestBody String ids) {
        List<String> idList = Arrays.asList(ids.trim().split("\\s*,\\s*"));
        return success(find("suppliers", s -> idList.contains(s.get("id").toString())));
    }

    /** Copies the HR records of the org code into the employees, those not there yet. */
    @PostMapping("/idmOrg/synIdmEmpByHr")
    public synchronized Object synIdmEmpByHr(@RequestBody Map<String, Object> orgParams) {
        List<Map<String, Object>> added = find("hr", is("orgCode", orgParams.get("orgCode"))
                .and(h -> data.get("employees").stream().noneMatch(is("id", h.get("id")))));
        data.get("employees").addAll(added);
        return success("同步完成，新增" + added.size() + "人");
    }

    @PostMapping("/idmOrg/queryOrgListByName")
    public Object queryOrgListByName(@RequestBody Map<String, String> param) {
        return success(find("orgs", o -> o.get("name").toString().contains(param.get("orgName"))));
    }
}
