package com.lorlalio.ztpcdata.api;

import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.ztpcdata.hystrix.IIdmOrgHystrix;
import com.lorlalio.ztpcdata.util.IIdmOrgParams;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Same service, base URL and path as IExternalApi, under a contextId of its own. When a call
 * fails, IIdmOrgHystrix returns the error CommonResponse.
 */
@FeignClient(name = "ejc-ztpcdata-web", contextId = "iIdmOrgApi", url = "${common.env.feign-client-url}", path = "ejc-ztpcdata-web", fallback = IIdmOrgHystrix.class)
public interface IIdmOrgApi {

    /**
     * 按组织编码从HR同步人员
     */
    @PostMapping(value = "/idmOrg/synIdmEmpByHr")
    public CommonResponse<String> synIdmEmpByHr(@RequestBody IIdmOrgParams orgParams);

    /**
     * 按名称(orgName)查询组织
     */
    @PostMapping(value = "/idmOrg/queryOrgListByName")
    public CommonResponse<List<OrgVO>> queryOrgListByName(@RequestBody Map<String, String> param);
}
