/*
 * Contract for three column queries that ColumnImpl fulfils by posting requests and answering
 * through callback hooks.
 */
package com.brivavik.zst.model;

public interface IColumn {
    void searchAll();

    void searchForPage(String catePid, String title, int page);

    void selectDetail(String pid);
}
