/*
 * Holds a panneau's text and language code, the id of the exam it belongs to, an int use_as_test
 * value and its own int id, with no checks on any field. getId and getId_exam widen their ints to
 * long, while getUse_as_test returns int; Question uses the same layout.
 */
package com.aldazo.permisprov.model;

public class Panneau 
{
	// fields
	int _id;
	int id_exam;
	String txt_panneau;
	String lang_used;
	int use_as_test;
	
	// Empty constructor
	public Panneau(){		 
	}
	
	// constructor (don't use ID)
	public Panneau(int id_exam, String txt_panneau, String lang_used, int use_as_test){
		// _id keeps its default 0 until setId assigns one.
		this.id_exam = id_exam;
		this.txt_panneau = txt_panneau;
		this.lang_used = lang_used;
		this.use_as_test = use_as_test;
	}

	// constructor + id
	public Panneau(int id, int id_exam, String txt_panneau, String lang_used, int use_as_test){
		this._id = id;
		this.id_exam = id_exam;
		this.txt_panneau = txt_panneau;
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
	
	
	public void setTxt_panneau(String txt_panneau){
		this.txt_panneau = txt_panneau;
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
        // Widened to long, so handing it to setId_exam needs a cast back to int.
        return this.id_exam;
    }
    
    public String getTxt_panneau(){
        return this.txt_panneau;
    }
    
	public String getLang_used(){
		return this.lang_used;
	}
	
	public int getUse_as_test(){
		return this.use_as_test;
	}

}
