/*
 * Supplies the result of each IExternalApi call when the remote call fails. Every method returns
 * CommonResponse.error rather than throwing, so callers must check the response for an error
 * instead of catching an exception. Fourteen of the fifteen methods ignore their arguments and
 * return the same fixed network-failure message. querySupplierByIds instead reads the cause that
 * ExternalHystrixFallbackFactory stores through setCause.
 */
package com.lorlalio.ztpcdata.hystrix;

import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.ztpcdata.api.IExternalApi;
import com.lorlalio.ztpcdata.vo.ActRuTaskVO;
import com.lorlalio.ztpcdata.vo.AttachmentVO;
import com.lorlalio.ztpcdata.vo.ButtonVO;
import com.lorlalio.ztpcdata.vo.EmployeeVO;
import com.lorlalio.ztpcdata.vo.IdeModuleVO;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The class is also a Spring bean, but the factory builds its own instances with new, so the cause
 * it sets goes only into the instance that it creates for that failure.
 */
@Component
public class ExternalHystrix implements IExternalApi {

    /**
     * ExternalHystrixFallbackFactory sets this before handing out an instance. It stays null if the
     * bean is used without going through the factory. Only querySupplierByIds reads it.
     */
    private Throwable cause;

    /**
     * The factory calls this right after construction. It has to come before querySupplierByIds
     * runs, or that method falls back to the message without a cause.
     */
    public void setCause(Throwable cause){
        this.cause = cause;
    }

    /**
     * 获取当前用户的按钮权限
     *
     * @param param
     * @return
     */
    @Override
    public CommonResponse<List<ButtonVO>> getButton(Map<String, Object> param) {
        // The arguments are not used. The error text is the same fixed string returned by every
        // other fallback here except querySupplierByIds.
        return CommonResponse.error("网络问题，查询失败。");
    }

    /**
     * 获取按钮权限数量
     *
     */
    @Override
    public CommonResponse<Integer> getButtonCount() {
        return CommonResponse.error("网络问题，查询失败。");
    }

    /**
     * 获取附件ID(使用)
     *
     */
    @Override
    public CommonResponse<List<AttachmentVO>> getFileId(Map<String, Object> param) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    /**
     * 获取流程节点非当前驳回
     *
     */
    @Override
    public CommonResponse<List<ActRuTaskVO>> getByBizKey(String businessKey) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    /**
     * 获取用户自定义页面
     *
     */
    @Override
    public CommonResponse<List<IdeModuleVO>> getMyPageInfo(String appId, String code) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    /**
     * Like the fallbacks above, this one returns the fixed error whatever orgCode holds.
     */
    @Override
    public CommonResponse<List<Long>> getOrgIdByOrgCode(String orgCode) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<List<Map<String, Object>>> getMapProjLocal() {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<List<Map<String, Object>>> queryAllDept() {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<List<Map<String, Object>>> queryAllDeptCondition(String orgId) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<List<Map<String, Object>>> getMapAllEmployee() {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<List<Map<String, Object>>> getAttachmentBySourceIdAndSourceType(Long sourceId, String sourceType) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<List<OrgVO>> getOrgList(Integer orgType, Integer projectState,Long parentOrgId) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<List<EmployeeVO>> getEmployeeByName(List<String> names) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<List<Map<String, Object>>> querySupplierByName(@RequestParam("name") String name) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<List<Map<String, Object>>> querySupplierByIds(String ids) {
        // With a cause whose message is "Read timed out", the result is "查询失败:降级原因: Read timed
        // out". If getMessage returns null, string concatenation appends the text "null".
        if (cause != null) {
            return CommonResponse.error("查询失败:降级原因: " + cause.getMessage());
        } else {
            // Reached when the instance was not built by the factory, so no cause was ever set.
            return CommonResponse.error("查询失败");
        }
    }
}
