/*
 * Holds a question's text and language code, the id of its exam, an int use_as_test value and its
 * own int id, none of which is checked. Both ids are read back as long through widening getters,
 * while setters and constructors take int; Panneau keeps the same fields under a panneau name.
 */
package com.aldazo.permisprov.model;

public class Question
{
	// fields
	int _id;
	int id_exam;
	String txt_question;
	String lang_used;
	int use_as_test;
	
	// Empty constructor
	public Question(){
		 
	}
	
	// constructor (don't use ID)
	public Question(int id_exam, String txt_question, String lang_used, int use_as_test){
		// _id keeps its default 0 here until setId assigns one.
		this.id_exam = id_exam;
		this.txt_question = txt_question;
		this.lang_used = lang_used;
		this.use_as_test = use_as_test;
	}

	// constructor + id
	public Question(int id, int id_exam, String txt_question, String lang_used, int use_as_test){
		this._id = id;
		this.id_exam = id_exam;
		this.txt_question = txt_question;
		this.lang_used = lang_used;
		this.use_as_test = use_as_test;
	}
	
	// setters
	public void setId(int id){
		this._id = id;
	}
	
	public void setId_exam(int id_exam){
		this.id_exam = id_exam;
	}
	
	
	public void setTxt_question(String txt_question){
		this.txt_question = txt_question;
	}
	
	public void setLang_used(String lang_used){
		this.lang_used = lang_used;
	}
	
	public void setUse_as_test(int use_as_test){
		this.use_as_test = use_as_test;
	}
	
	// getters
	public long getId(){
        return this._id;
    }
     
    public long getId_exam(){
        // Widened to long, so passing it back to setId_exam requires a cast to int.
        return this.id_exam;
    }
    
    public String getTxt_question(){
        return this.txt_question;
    }
    
	public String getLang_used(){
		return this.lang_used;
	}
	
	public int getUse_as_test(){
		return this.use_as_test;
	}

}
