/*
 * Mutable record with no validation: id stays 0 and the three strings stay null until their
 * setters run.
 */
package com.Valrolio.androidcodes;

/**
 * Data holder for one code record: id, name, code and call mode text.
 */
public class CodeEntry {
	private int id;
	private String name;
	private String code;
	private String callMode;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public void setCallMode(String callMode) {
		this.callMode = callMode;
	}

	public String getCallMode() {
		return callMode;
	}

	/**
	 * Joins the fields with spaces after "ID : ". For example, id 3, name "Wifi", code "12" and
	 * mode "dial" give "ID : 3 Wifi 12 dial " with a trailing space; an unset string prints as
	 * "null".
	 */
	@Override
	public String toString() {
		return "ID : " + id + " "
				+ name + " " + code + " "
				+ callMode + " ";
	}

}
