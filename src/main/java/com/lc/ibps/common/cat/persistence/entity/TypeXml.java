/*
 * JAXB tree for types in XML: each node writes its fields as attributes of a type element and
 * nests its children as further type elements. Access is by field, so no getters are needed.
 */
package com.lc.ibps.common.cat.persistence.entity;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "type")
@XmlAccessorType(XmlAccessType.FIELD)
public class TypeXml {
    public static final String IS_CATE_YES = "Y";

    @XmlAttribute
    private String name;
    @XmlAttribute
    private String key;
    @XmlAttribute
    private String type;
    @XmlAttribute
    private String isCate;
    @XmlAttribute
    private String ownerId;
    @XmlElement(name = "type")
    private List<TypeXml> types;

    /**
     * JAXB needs a no-argument constructor to create instances when reading XML.
     */
    public TypeXml() {
    }

    public TypeXml(String name, String key, String type) {
        this.name = name;
        this.key = key;
        this.type = type;
    }

    public TypeXml(String name, String key, String type, String isCate) {
        this(name, key, type);
        this.isCate = isCate;
    }

    public void setOwnerId(String ownerId) { this.ownerId = ownerId; }
    public void setTypes(List<TypeXml> types) { this.types = types; }
}
