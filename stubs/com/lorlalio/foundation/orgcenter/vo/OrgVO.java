package com.lorlalio.foundation.orgcenter.vo;

import lombok.Data;

/**
 * Stand-in for the maker's org-center class OrgVO, which no registry serves: the org fields that
 * getOrgList and queryOrgListByName return.
 */
@Data
public class OrgVO {
    private Long id;
    private String code;
    private String name;
    /** 组织类型：0 公司；1 部门；2 岗位. */
    private Integer orgType;
    private Long parentId;
    /** 是否是内控项目 */
    private Integer projectState;
}
