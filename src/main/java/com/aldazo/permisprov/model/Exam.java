/*
 * Holds an exam's text, language code, an int use_as_test value and an int id, with no checks on
 * any field; getId widens the id to long, while getUse_as_test stays int.
 */
package com.aldazo.permisprov.model;

public class Exam
{
	// fields
	int _id;
	String txt_exam;
	String lang_used;
	int use_as_test;
	
	// Empty constructor
	public Exam(){
		 
	}

	// constructor
	public Exam(String txt_exam, String lang_used, int use_as_test){
		// _id stays 0 here; the four-argument constructor or setId assigns it.
		this.txt_exam = txt_exam;
		this.lang_used = lang_used;
		this.use_as_test = use_as_test;
	}
	
	// constructor + id
	public Exam(int id, String txt_exam, String lang_used, int use_as_test){
		this._id = id;
		this.txt_exam = txt_exam;
		this.lang_used = lang_used;
		this.use_as_test = use_as_test;
	}
	
	// setters
	public void setId(int id){
		this._id = id;
	}
	
	public void setTxt_exam(String txt_exam){
		this.txt_exam = txt_exam;
	}
	
	public void setLang_used(String lang_used){
		this.lang_used = lang_used;
	}
	
	public void setUse_as_test(int use_as_test){
		// Any int is accepted; the class gives no meaning to particular values.
		this.use_as_test = use_as_test;
	}
	
	// getters
	public long getId(){
        return this._id;
    }
     
    public String getTxt_exam(){
        return this.txt_exam;
    }
     
	public String getLang_used(){
		return this.lang_used;
	}
	
	public int getUse_as_test(){
		return this.use_as_test;
	}
			
	
}
