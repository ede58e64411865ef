/*
 * One row of a flat area table. A tree is formed by matching each row's pid to another row's id;
 * for example, a row with pid 5 belongs under the row whose id is 5.
 */
package com.sylavio.YMSJ.data.beans;

/**
 * 省市区：level 1 省、2 市、3 区，pid 为上级的 id
 */
public class AreaBeans {
    private int id;
    private int pid;
    private int level;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
