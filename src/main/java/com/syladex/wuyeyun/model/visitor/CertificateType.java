/*
 * Identity-document type option for visitor entry: a type id and its display name, both strings
 * that stay null until set.
 */
package com.syladex.wuyeyun.model.visitor;

/**
 * 证件类型
 */

public class CertificateType {

    private String typeid;//类型id
    private String typename;//类型名称

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }
}
