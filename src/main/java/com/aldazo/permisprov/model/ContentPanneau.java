/*
 * Links an exam id, a panneau id and an answer id with an int correctness value and a row id of
 * its own, kept as int fields that are never checked. Its layout matches Content, with id_panneau
 * in place of id_question; getters return long, while setters and constructors take int.
 */
package com.aldazo.permisprov.model;

public class ContentPanneau 
{
	// fields
	int id_exam;
	int id_panneau;
	int id_answer;
	int correctness;
	int _id;
	
	// empty constructor
	public ContentPanneau(){
		 
	}

	// constructor
	public ContentPanneau(int id_exam, int id_panneau, int id_answer, int correctness){
		// Without an id argument, _id keeps its default 0 until setId runs.
		this.id_exam = id_exam;
		this.id_panneau = id_panneau;
		this.id_answer = id_answer;
		this.correctness = correctness;
	}
	
	// constructor + id
	public ContentPanneau(int id, int id_exam, int id_panneau, int id_answer, int correctness){
		this._id = id;
		this.id_exam = id_exam;
		this.id_panneau = id_panneau;
		this.id_answer = id_answer;
		this.correctness = correctness;
	}
	
	// setters
	public void setId(int id){
		this._id = id;
	}

	public void setId_exam(int id_exam){
		this.id_exam = id_exam;
	}
	
	public void setId_panneau(int id_panneau){
		this.id_panneau = id_panneau;
	}
	
	public void setId_answer(int id_answer){
		this.id_answer = id_answer;
	}
	
	public void setCorrectness(int correctness){
		this.correctness = correctness;
	}
	
	// getters
	public long getId(){
		return this._id;
	}
	
	public long getId_exam(){
		return this.id_exam;
	}
	
	public long getId_panneau(){
		// Widened to long, so handing it back to setId_panneau needs a cast to int.
		return this.id_panneau;
	}
	
	public long getId_answer(){
		return this.id_answer;
	}
	
	public long getCorrectness(){
		return this.correctness;
	}

}
