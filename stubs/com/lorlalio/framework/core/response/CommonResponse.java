package com.lorlalio.framework.core.response;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Stand-in for the maker's framework class CommonResponse, which no registry serves: whether the
 * call succeeded, its message and its data, carried as JSON.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CommonResponse<T> {
    private boolean success;
    private String msg;
    private T data;

    public static <T> CommonResponse<T> success(T data) {
        return new CommonResponse<>(true, "success", data);
    }

    public static <T> CommonResponse<T> error(String msg) {
        return new CommonResponse<>(false, msg, null);
    }
}
