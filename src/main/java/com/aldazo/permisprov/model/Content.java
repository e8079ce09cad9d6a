/*
 * Links an exam id, a question id and an answer id with an int correctness value and a row id of
 * its own, all kept as int fields with no checks. Every getter widens its field to long, while
 * every setter and constructor takes int.
 */
package com.aldazo.permisprov.model;

public class Content 
{
	// fields
	int id_exam;
	int id_question;
	int id_answer;
	int correctness;
	int _id;
	
	// empty constructor
	public Content(){
		 
	}

	// constructor
	public Content(int id_exam, int id_question, int id_answer, int correctness){
		// _id is left at 0 by this constructor; only the five-argument one or setId sets it.
		this.id_exam = id_exam;
		this.id_question = id_question;
		this.id_answer = id_answer;
		this.correctness = correctness;
	}
	
	// constructor + id
	public Content(int id, int id_exam, int id_question, int id_answer, int correctness){
		this._id = id;
		this.id_exam = id_exam;
		this.id_question = id_question;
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
	
	public void setId_question(int id_question){
		this.id_question = id_question;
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
	
	public long getId_question(){
		return this.id_question;
	}
	
	public long getId_answer(){
		return this.id_answer;
	}
	
	public long getCorrectness(){
		// Any int is kept as given; the class places no limit on its range and gives no meaning to
		// particular values.
		return this.correctness;
	}

}
