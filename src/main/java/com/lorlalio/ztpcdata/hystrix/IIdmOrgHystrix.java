/*
 * Fallback implementation of IIdmOrgApi that returns an error CommonResponse for both calls, never
 * throws and ignores its arguments.
 */
package com.lorlalio.ztpcdata.hystrix;

import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.ztpcdata.api.IIdmOrgApi;
import com.lorlalio.ztpcdata.util.IIdmOrgParams;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestBody;

@Component
public class IIdmOrgHystrix implements IIdmOrgApi {

    /**
     * The sync call's fallback also reports a query failure, with the same fixed message.
     */
    @Override
    public CommonResponse<String> synIdmEmpByHr(IIdmOrgParams orgParams) {
        return CommonResponse.error("网络问题，查询失败。");
    }

    @Override
    public CommonResponse<List<OrgVO>> queryOrgListByName(@RequestBody Map<String, String> param) {
        return CommonResponse.error("网络问题，查询失败。");
    }

}
