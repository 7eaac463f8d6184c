/*
 * Holds an employee's id and name, and the orgCode of their org.
 */
package com.lorlalio.ztpcdata.vo;

import lombok.Data;

@Data
public class EmployeeVO {
    private Long id;
    private String name;
    private String orgCode;
}
