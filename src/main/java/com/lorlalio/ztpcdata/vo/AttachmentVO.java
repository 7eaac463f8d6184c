/*
 * Holds an attachment's id and name, and the sourceId and sourceType it belongs to.
 */
package com.lorlalio.ztpcdata.vo;

import lombok.Data;

@Data
public class AttachmentVO {
    private Long id;
    private String name;
    private Long sourceId;
    private String sourceType;
}
