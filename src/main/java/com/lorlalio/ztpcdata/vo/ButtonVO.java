/*
 * Holds a button's id and name, and the pageCode it belongs to.
 */
package com.lorlalio.ztpcdata.vo;

import lombok.Data;

@Data
public class ButtonVO {
    private Long id;
    private String name;
    private String pageCode;
}
