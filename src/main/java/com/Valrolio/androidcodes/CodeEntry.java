package com.Valrolio.androidcodes;

/**
 * Data holder for one code record: id, label, code and extra text.
 */
public class CodeEntry {
	private int id;
	private String label;
	private String code;
	private String extra;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getExtra() {
		return extra;
	}

	@Override
	public String toString() {
		// Fields are joined with single spaces and a trailing space; null fields print as "null".
		return "ID : " + id + " "
				+ label + " " + code + " "
				+ extra + " ";
	}

}
