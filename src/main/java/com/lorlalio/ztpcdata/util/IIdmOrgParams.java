package com.lorlalio.ztpcdata.util;

import lombok.Data;

/**
 * synIdmEmpByHr 的参数
 */
@Data
public class IIdmOrgParams {
    /** 要同步人员的组织编码 */
    private String orgCode;
}
