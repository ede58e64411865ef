/*
 * Plain mutable holder for one product entry: an int type plus four String fields, each with a
 * matching getter and setter that do no checks, so unset strings read back as null and type as 0.
 */
package com.sylavio.YMSJ.viewpresent.home.bean;

public class HomeProductBean {
  private int type;

  private String via;
  private String title;
  private String privice;
  private String discont;


  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public String getVia() {
    return via;
  }

  public void setVia(String via) {
    this.via = via;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getPrivice() {
    return privice;
  }

  public void setPrivice(String privice) {
    this.privice = privice;
  }

  public String getDiscont() {
    return discont;
  }

  public void setDiscont(String discont) {
    this.discont = discont;
  }
}
