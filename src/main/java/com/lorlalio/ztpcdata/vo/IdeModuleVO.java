/*
 * Holds a module's id, name, appId and code, with accessors generated by Lombok.
 */
package com.lorlalio.ztpcdata.vo;

import lombok.Data;

@Data
public class IdeModuleVO {
    private Long id;
    private String name;
    private String appId;
    private String code;
}
