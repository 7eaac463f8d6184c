/*
 * Declares a Feign client for the remote service named ejc-ztpcdata-web, where each method becomes
 * an HTTP POST to a path under /external. Replies come back wrapped in CommonResponse. Arguments
 * travel either as a JSON body (@RequestBody) or as query parameters (@RequestParam), and the
 * server must expect the same form, so switching an annotation changes what goes over the wire.
 * When a call fails, Feign asks ExternalHystrixFallbackFactory for a fallback, and the
 * ExternalHystrix it builds returns an error CommonResponse instead of throwing.
 */
package com.lorlalio.ztpcdata.api;

import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.ztpcdata.factory.ExternalHystrixFallbackFactory;
import com.lorlalio.ztpcdata.vo.ActRuTaskVO;
import com.lorlalio.ztpcdata.vo.AttachmentVO;
import com.lorlalio.ztpcdata.vo.ButtonVO;
import com.lorlalio.ztpcdata.vo.EmployeeVO;
import com.lorlalio.ztpcdata.vo.IdeModuleVO;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The base URL comes from the common.env.feign-client-url property, and path is put before every
 * mapping, so getButton posts to that URL followed by /ejc-ztpcdata-web/external/getButton. A
 * fallbackFactory is used rather than a plain fallback class because the factory receives the
 * failure's Throwable and can pass it on to the fallback instance.
 */
@FeignClient(name = "ejc-ztpcdata-web", url = "${common.env.feign-client-url}", path = "ejc-ztpcdata-web", fallbackFactory = ExternalHystrixFallbackFactory.class)
public interface IExternalApi {

    /**
     * 获取当前用户的按钮权限
     *
     * @param param
     * @return
     */
    @PostMapping(value = "/external/getButton")
    public CommonResponse<List<ButtonVO>> getButton(@RequestBody Map<String, Object> param);

    /**
     * 获取按钮权限数量
     *
     */
    @PostMapping(value = "/external/getButtonCount")
    public CommonResponse<Integer> getButtonCount();

    /**
     * 获取附件ID(使用)
     *
     */
    @PostMapping(value = "/external/getFileId")
    public CommonResponse<List<AttachmentVO>> getFileId(@RequestBody Map<String, Object> param);

    /**
     * 获取流程节点非当前驳回
     *
     */
    @PostMapping(value = "/external/getByBizKey")
    public CommonResponse<List<ActRuTaskVO>> getByBizKey(@RequestParam(value = "businessKey" ) String businessKey);

    /**
     * 获取用户自定义页面
     *
     */
    @PostMapping(value = "/external/getMyPageInfo")
    public CommonResponse<List<IdeModuleVO>> getMyPageInfo(@RequestParam(value = "appId")  String appId, @RequestParam(value = "code") String code);

    /**
     * 根据不同的code获取id
     * @param orgCode
     * @return
     */
    @PostMapping(value = "/external/getOrgIdByOrgCode")
    public CommonResponse<List<Long>> getOrgIdByOrgCode(@RequestParam(value = "orgCode")  String orgCode);

    /**
     * 获取部门项目和外联部门项目
     *
     */
    @PostMapping(value = "/external/getMapProjLocal")
    public CommonResponse<List<Map<String, Object>>> getMapProjLocal();

    /**
     * 获取部门
     * @return
     */
    @PostMapping(value = "/external/queryAllDept")
    public CommonResponse<List<Map<String, Object>>> queryAllDept();

    /**
     * 按组织查询部门
     */
    @PostMapping(value = "/external/queryAllDeptCondition")
    public CommonResponse<List<Map<String, Object>>> queryAllDeptCondition(@RequestParam("orgId") String orgId);

    /**
     * 获取人员
     * @return
     */
    @PostMapping(value = "/external/getMapAllEmployee")
    public CommonResponse<List<Map<String, Object>>> getMapAllEmployee();

    /**
     * 根据附件ID和附件类型
     *
     */
    @PostMapping(value = "/external/getAttachmentBySourceIdAndSourceType")
    public CommonResponse<List<Map<String, Object>>> getAttachmentBySourceIdAndSourceType(@RequestParam(value = "sourceId") Long sourceId,  @RequestParam(value = "sourceType") String sourceType);

    /**
     * 公司以及以下组织
     *
     * @param orgType 组织类型：0 公司；1 部门；2 岗位.
     * @param projectState  是否是内控项目
     * @return
     */
    @PostMapping(value = "/external/getOrgList")
    public CommonResponse<List<OrgVO>> getOrgList(@RequestParam(value = "orgType")  Integer orgType, @RequestParam(value = "projectState")Integer projectState,@RequestParam(value = "parentOrgId") Long parentOrgId);

    /**
     * 人员信息
     * @param names
     * @return
     */
    @PostMapping(value = "/external/getEmployeeByName")
    public CommonResponse<List<EmployeeVO>> getEmployeeByName(@RequestBody List<String> names);



    /**
     * The name is sent as the query parameter "name", so this POST carries no request body.
     */
    @PostMapping(value = "/external/querySupplierByName")
    public CommonResponse<List<Map<String, Object>>> querySupplierByName(@RequestParam("name") String name);

    /**
     * The ids go as the raw request body string rather than as a JSON list, so the caller must
     * build the string in the form the server parses. This is the only fallback that reports the
     * failure cause.
     */
    @PostMapping(value = "/external/querySupplierByIds")
    public CommonResponse<List<Map<String, Object>>> querySupplierByIds(@RequestBody String ids);
}
