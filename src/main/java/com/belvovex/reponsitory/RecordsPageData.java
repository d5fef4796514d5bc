/*
 * One page of a paged response: page counts plus the item list in records.
 */
package com.belvovex.reponsitory;

import com.google.gson.annotations.Expose;

import java.util.List;

import lombok.Data;

@Data
public class RecordsPageData<D> {
    private int totalPage;
    private int totalSize;
    @Expose
    private List<D> records;
}
