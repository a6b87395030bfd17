/*
 * Contract for two home queries, answered later through HomeImpl's callback hooks.
 */
package com.brivavik.zst.model;

public interface IHome {
    void searchAllHome();

    void selectDetailHome(String pid);
}
