/*
 * Holds a task's id, name and businessKey, with accessors generated by Lombok.
 */
package com.lorlalio.ztpcdata.vo;

import lombok.Data;

@Data
public class ActRuTaskVO {
    private Long id;
    private String name;
    private String businessKey;
}
