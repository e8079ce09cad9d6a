/*
 * Shows one question of a ten-question road sign quiz per activity instance. onCreate picks a
 * random sign id not yet used in this run, shows the drawable named by the sign's text and adds
 * one radio button per answer, whose view id is the answer id. Submit compares the checked id with
 * the stored correct id and colours the buttons. After 2000 ms a handler either relaunches this
 * activity with the score, question number and used ids as extras, or opens TestResultActivity
 * with the score. Each relaunch finishes the current instance, so run state lives only in those
 * extras.
 */
package com.aldazo.permisprov;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.aldazo.permisprov.database.DBHelper;
import com.aldazo.permisprov.model.Answer;
import com.aldazo.permisprov.model.Panneau;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class PanneauTestActivity extends ActionBarActivity {
	//Logging Tags
	private static final String LOG = "PanneauTest";
	public static String sDefaultLang;
	DBHelper db;
	
	//Counting Settings
	public int selected_rdbtn = -1;
	/**
	 * Sign ids already shown in this run; on later questions it is replaced by the list carried in
	 * the extras, then grows by one per question.
	 */
	public ArrayList<Integer> idQuestionUsed = new ArrayList<Integer>();
	public int correctAns = 0;
	/**
	 * Id of the correct answer, which is also the view id of its radio button.
	 */
	public int correct_answer;
	public int question_number = 1;
	
	//declaring elements
	private Button btn_submit;
	private RadioGroup radioAnswerGroup;
	private RadioButton radioAnswerChoice;
	private TextView txt_question_v;
	private ImageView img_panneau;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_panneau_test);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
	    getSupportActionBar().setIcon(R.drawable.dereva_logo);
		
		//Checking for device language
		sDefaultLang = Locale.getDefault().getLanguage();
		
		db = new DBHelper(getApplicationContext());
		
		//Getting some information from different activity
		Bundle bundleData = getIntent().getExtras();
		
		// Extras are null when the quiz starts from the dashboard, so the first question keeps the
		// defaults: no used ids, score 0, question 1.
		if(bundleData != null){
			
			idQuestionUsed = bundleData.getIntegerArrayList("idQuestionUsed");
			correctAns = bundleData.getInt("correctAns");
			question_number = bundleData.getInt("question_number");
			
	    	Toast.makeText(this, "Correct answers: "+correctAns, Toast.LENGTH_SHORT).show();
		}
		
		radioAnswerGroup = (RadioGroup) findViewById(R.id.itemradiogroup);
		img_panneau = (ImageView) findViewById(R.id.panneauView);
		
		//Question part is always rand
		
		List<Panneau> allQuestions = db.getAllPanneaus();
		// Collects every sign id so a random index can be turned into an id.
		List<Integer> listId = new ArrayList<Integer>();
		
        	 for (Panneau quest : allQuestions) { 	 
        		 listId.add((int) quest.getId());
        	 }
        	 
        	 // Random.nextInt throws IllegalArgumentException when the list is empty, so at least
        	 // one sign must be stored.
        	 int index = new Random().nextInt(listId.size());
       	     int newRandom;
        	 
        	 if(idQuestionUsed.isEmpty()){
        		 
        		 newRandom = listId.get(index);
        		 Log.e(LOG, "Empty: ");
        	 }else{
        		 
        		 
        		 // Redraws until an unused id appears; the loop only ends while some id is unused,
        		 // so ten questions need at least ten signs. Example: with 12 signs and 9 used,
        		 // each draw finds an unused one with chance 3/12.
        		 newRandom = listId.get(index);
        		 
        		 while(idQuestionUsed.contains(newRandom)){
        			 
        			 index = new Random().nextInt(listId.size());
        			 newRandom = listId.get(index);
        		 }
        	 }
        	 
        	 // Recorded now so the handler forwards it and later questions skip this sign.
        	 idQuestionUsed.add(newRandom);
        	 
        	 List<Panneau> questById = db.getPanneauById(newRandom);
			
        	 
        	 for (Panneau quest : questById) { 
        	 
        	 Log.d("Question Name", quest.getTxt_panneau()); //getting each question text
        	 
        	 // The sign text doubles as the name of a drawable resource; getIdentifier returns 0
        	 // when no such drawable exists, and getDrawable(0) then throws
        	 // Resources.NotFoundException.
        	 String img_name = quest.getTxt_panneau();
        	 
        	 int resID = getResources().getIdentifier(img_name, "drawable", getPackageName());
        	 
        	 Drawable drawablePic =  getResources().getDrawable(resID );
        	 
        	 img_panneau.setImageDrawable(drawablePic);
        	 
                correct_answer = db.getPanneauAnswerCorrectness(quest.getId());
        		
        		List<Answer> allAnswerByPanneau = db.getAllAnswerByPanneau(quest.getId());
        		 
        		 for (Answer ans : allAnswerByPanneau) {		   
         				 
         			//setting them in radiobutton
         			 radioAnswerChoice = new RadioButton(PanneauTestActivity.this);
         			 // Using the answer id as the view id lets the click handler compare the
         			 // checked id with correct_answer directly and find either button with
         			 // findViewById. Example: answer 57 becomes button 57; checking it gives 57,
         			 // equal to a correct_answer of 57.
         			 radioAnswerChoice.setId((int) ans.getId());
         			 radioAnswerChoice.setText(ans.getTxt_answer());
         			 radioAnswerGroup.addView(radioAnswerChoice);
         			 Log.e(LOG, "Setted ID :"+ans.getId()+" and text :"+ans.getTxt_answer());
                 } 
        	 }
        	 
        	 
        	 
		addListenerOnButton();
	}
	
    //Handler to move to the next question
    Handler btn_submitHandler = new Handler(){
    	
        // Runs 2000 ms after an answer while question_number is at most 10; the new instance reads
        // the three extras in onCreate, and finish() keeps quiz screens from piling up on the back
        // stack.
        public void handleMessage(Message msg) {
        
        	//moving to the next page
        	Intent panneauTestintent = new Intent(getApplicationContext(), PanneauTestActivity.class);
        	Bundle bundleData =  new Bundle();
        	bundleData.putInt("correctAns", correctAns);
        	bundleData.putInt("question_number",question_number);
        	bundleData.putIntegerArrayList("idQuestionUsed", idQuestionUsed);
        	
        	panneauTestintent.putExtras(bundleData);
        	startActivity(panneauTestintent);
        	finish();
        	
        }
    };
    
    //Handler to manage next test
    Handler btn_submitEndTest = new Handler(){
    	
        // Runs once question_number passes 10; only the score and the tag "Panneau" are passed, so
        // the used ids and question number end here.
        public void handleMessage(Message msg) {
        
        	//moving to the next page
        	Intent endTestintent = new Intent(getApplicationContext(), TestResultActivity.class);
        	Bundle bundleData =  new Bundle();
        	bundleData.putInt("correctAns", correctAns);
        	bundleData.putString("functionNext","Panneau");
        	
        	endTestintent.putExtras(bundleData);
        	startActivity(endTestintent);
        	finish();
        	
        }
    };
    
    
    public void addListenerOnButton() {

    	btn_submit = (Button) findViewById(R.id.btn_submit);
    	
    	btn_submit.setOnClickListener(new View.OnClickListener() {
    		
     	 public void onClick(View v) {
     		 
     		// Returns the view id of the checked button, which is an answer id, or -1.
     		selected_rdbtn = radioAnswerGroup.getCheckedRadioButtonId();
     		Log.e(LOG, "Entered on click listener event");
     		Log.e(LOG, "Selected ID: "+selected_rdbtn);
     		
     		// Incremented before the check, so the 10th answer makes question_number 11 and goes
     		// to the result screen. It is not incremented when nothing is selected, so an empty
     		// Submit uses up no question. An answer also disables Submit, so a second tap before the
     		// next screen opens counts nothing.
     		if(selected_rdbtn != -1){
     			question_number++;
     			btn_submit.setEnabled(false);
     		}
     		
     		if(selected_rdbtn == correct_answer){
     			
     			btn_submit.setBackgroundResource(R.drawable.bg_submit_pressed);
     			// Found by id among the buttons added in onCreate; correctAns grows only on this
     			// branch.
     			radioAnswerChoice = (RadioButton) findViewById(selected_rdbtn);
         		radioAnswerChoice.setBackgroundColor(Color.GREEN);
         		correctAns++;
         		
         		//Handler for transition...
         		if(question_number <= 10){
         			
         			// Example: the third answer raises question_number to 4, so 4 <= 10 and the
         			// next question opens.
         			btn_submitHandler.sendEmptyMessageDelayed(0, 2000);
         		}else{
             		
             		btn_submitEndTest.sendEmptyMessageDelayed(0, 2000);
             	}
         		
     		}else if(selected_rdbtn == -1 ){
     			
     			Toast.makeText(PanneauTestActivity.this, "First Select something",
                     Toast.LENGTH_SHORT).show();
     			
     		}else{
     			
     			btn_submit.setBackgroundResource(R.drawable.bg_submit_pressed);
     			//show the correct answer with its radiobutton in green
     			radioAnswerChoice = (RadioButton) findViewById(correct_answer);
         		radioAnswerChoice.setBackgroundColor(Color.GREEN);
         		//show the wrong answer in red with its radiobutton
     			radioAnswerChoice = (RadioButton) findViewById(selected_rdbtn);
         		radioAnswerChoice.setBackgroundColor(Color.RED);
         		
         		//Handler for transition...
         		if(question_number <= 10){
         			
         			btn_submitHandler.sendEmptyMessageDelayed(0, 2000);
         		}else{
             		
             		btn_submitEndTest.sendEmptyMessageDelayed(0, 2000);
             	}
         		
     		}
     	 }
     	});
    }
    
    
	@Override
	public void onBackPressed() {
		
		
		// super is not called, so back only shows the dialog; the quiz screen is left only when
		// Yes is chosen.
		final Intent dashBoardView = new Intent(this, DashboardActivity.class);
		
		//Alerting the user
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

		// Setting Alert Dialog Message
		alertDialog.setMessage(R.string.leaveTest);

		// Setting Icon to Dialog
		alertDialog.setIcon(R.drawable.facebook_logo);

		// Setting Positive "Yes" Button
		alertDialog.setPositiveButton(getString(R.string.yesDialog),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						// An answer already given must not open its next screen over the dashboard.
						btn_submitHandler.removeMessages(0);
						btn_submitEndTest.removeMessages(0);
						// This screen is not finished here, so it stays on the back stack under
						// the dashboard.
						startActivity(dashBoardView);
					}
				});

		// Setting Neutral "NO" Button
		alertDialog.setNeutralButton(getString(R.string.noDialog),
				new DialogInterface.OnClickListener() {
					// Does nothing beyond the dialog's own dismissal, so the current question
					// stays as it was.
					public void onClick(DialogInterface dialog, int which) {

						
					}
				});

		// Showing Alert Message
		alertDialog.show();
				
		
	}
	
	/**Begin Menu Section**/

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_panneau_test, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		boolean ret ;
		
		Intent dashBoardView = new Intent(this, DashboardActivity.class);
		
		//Handle item selection
		switch (item.getItemId()) {
		                
			// Both home and help open the dashboard directly, without the confirmation dialog used
			// by the back key; other items go to the superclass.
			case R.id.menu_home:
						startActivity(dashBoardView);
						ret = true;
			            break;
			            
			case R.id.menu_help:
					startActivity(dashBoardView);
					ret = true;
			            break;
			default:
							    		
				ret = super.onOptionsItemSelected(item);
				break;
							            
		}
			        
		return ret;
		
	}
	
	/**End Menu Section**/
}
