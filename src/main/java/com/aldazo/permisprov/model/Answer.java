/*
 * Holds one answer's text, its language code and an int id in a mutable object that checks no
 * value, so null text or language is kept as given.
 */
package com.aldazo.permisprov.model;

public class Answer
{
	// fields
	int _id;
	String txt_answer;
	String lang_used;
	
	// Empty constructor
	public Answer(){
		 
	}
	
	// constructor
	public Answer(String txt_answer, String lang_used)
	{
		// _id keeps its default 0 here until setId assigns one.
		this.txt_answer = txt_answer;
		this.lang_used = lang_used;
	}
	
	// constructor + id
	public Answer(int id, String txt_answer, String lang_used)
	{
		this._id = id;
		this.txt_answer = txt_answer;
		this.lang_used = lang_used;
	}
	
	//setters
	public void setId(int id){
		this._id = id;
	}
	
	public void setTxt_answer(String txt_answer){
		this.txt_answer = txt_answer;
	}

	public void setLang_used(String lang_used){
		this.lang_used = lang_used;
	}
	
	//getters
	public long getId(){
		// The int id is widened to long, so passing it back to setId needs a cast to int.
		return this._id;
	}
	
	public String getTxt_answer(){
		return this.txt_answer;
	}

	public String getLang_used(){
		return this.lang_used;
	}
	
	
}
