/*
 * Gives the app access to a prebuilt SQLite database of exams, questions, road-sign "panneau"
 * items, answers and scores that ships as an app asset. create() deletes any existing database
 * file and copies the asset over it. The query methods then take the helper's cached connection
 * from getReadableDatabase or getWritableDatabase and map each cursor row into a model object.
 * Questions and panneaus reach their answers through join tables that carry a correctness flag.
 * The two rankings tables are the only ones written to, and only their points column changes.
 * onCreate adds no tables, so create() must run before any query; otherwise the helper makes an
 * empty database and every query hits missing tables.
 */
package com.aldazo.permisprov.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.aldazo.permisprov.model.Answer;
import com.aldazo.permisprov.model.Exam;
import com.aldazo.permisprov.model.Panneau;
import com.aldazo.permisprov.model.Question;
import com.aldazo.permisprov.model.RankingPanneau;
import com.aldazo.permisprov.model.RankingTest;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Extends SQLiteOpenHelper so the framework locates the file and caches one shared connection at
 * version 1. The schema and the rows come from the copied asset, not from SQL in this class.
 */
public class DBHelper extends SQLiteOpenHelper {
 
    private static final String LOG = "DBHelper";

    /**
     * Static and therefore shared by all instances. The constructor overwrites it with the real
     * databases directory, and checkDataBase, copyDataBase and open build the full file path by
     * appending DB_NAME to it.
     */
    private static String DB_PATH = "/data/data/com.aldazo.permisprov/databases/";

    /**
     * Serves as both the asset file name that copyDataBase reads and the database file name passed
     * to the helper, so the copy lands exactly where the helper opens the database.
     */
    private static String DB_NAME = "permisProv.sqlite";

    /**
     * Set only by open() and released by close(). The query methods declare a local variable with
     * the same name that holds the helper's connection, so they work whether or not open() was
     * called.
     */
    private SQLiteDatabase db;

    private final Context myContext;

    /**
     * Column names shared across tables. _id is each table's own key, and id_question, id_answer,
     * id_panneau and id_exam point from one table to another.
     */
    private static final String KEY_ID = "_id";
    private static final String KEY_TXT_QUESTION = "txt_question";
    private static final String KEY_TXT_ANSWER = "txt_answer";
    private static final String KEY_TXT_PANNEAU = "txt_panneau";
    private static final String KEY_TXT_EXAM = "txt_exam";
    private static final String KEY_LANG = "lang_used";
    private static final String KEY_USE_AS_TEST = "use_as_test";
    private static final String KEY_CORRECTNESS = "correctness";
    private static final String KEY_ID_QUESTION = "id_question";
    private static final String KEY_ID_ANSWER = "id_answer";
    private static final String KEY_ID_PANNEAU = "id_panneau";
    private static final String KEY_ID_EXAM = "id_exam";
    private static final String KEY_POINTS = "points";

    /**
     * tab_contents links questions to answers and tab_content_panneau links panneaus to answers.
     * Each link row has a correctness column that is 1 for the right answer.
     */
    private static String TABLE_QUESTIONS = "tab_questions";
    private static String TABLE_ANSWERS = "tab_answers";
    private static String TABLE_EXAMS = "tab_exam";
    private static String TABLE_CONTENT = "tab_contents";
    private static String TABLE_PANNEAU = "tab_panneau";
    private static String TABLE_CONTENT_PANNEAU = "tab_content_panneau";
    private static String TABLE_RANKINGS_TEST = "tab_rankings_test";
    private static String TABLE_RANKINGS_PANNEAU = "tab_rankings_panneau";
     
    /**
     * The version stays at 1, so onUpgrade is never triggered. DB_PATH is recomputed from
     * getDatabasePath so that the paths built here match the file the helper itself opens.
     */
    public DBHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.myContext = context;
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
    }
 
    /**
     * The order of steps matters. Deleting first means every call discards the current file,
     * including any updated ranking points, in favour of the asset contents. getReadableDatabase
     * then makes sure the databases directory and file exist before copyDataBase writes over them.
     */
    public void create() throws IOException {

        boolean dbExist = checkDataBase();

        if(dbExist){
            myContext.deleteDatabase(DB_NAME);
        }

        this.getReadableDatabase();

        copyDataBase();

    }
     
    /**
     * Reports whether the file at DB_PATH plus DB_NAME opens read-write. A missing or unopenable
     * file raises SQLiteException, which is logged and gives false. A successful test connection
     * is closed at once so it is not left open.
     */
    private boolean checkDataBase(){
        SQLiteDatabase checkDB = null;

        try{
            String myPath = DB_PATH + DB_NAME;
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);

        } catch(SQLiteException e){
            Log.e(LOG, "database not found");
            //no existe db
        }

        if(checkDB != null){

            checkDB.close();

        }

        return checkDB != null ? true : false;
    }
     
    /**
     * Streams the asset into the database file, and FileOutputStream truncates any existing
     * content first. For example, a 2500-byte asset is written as blocks of 1024, 1024 and 452
     * bytes, after which read returns -1 and the loop ends.
     */
    private void copyDataBase() throws IOException {

        // se abre el fichero de BBDD como entrada
        InputStream myInput = myContext.getAssets().open(DB_NAME);

        // se define la ruta de la nueva base de datos
        String outFileName = DB_PATH + DB_NAME;

        // se abre la base de datos vacia como salida
        OutputStream myOutput = new FileOutputStream(outFileName);

        //se transfieren en bloques de 1024 bytes
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer))>0){
            myOutput.write(buffer, 0, length);
        }

        //se cierran fichero
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }
 
    /**
     * Opens a second connection, separate from the helper's cached one, and stores it in the
     * field. On SQLException, which also covers SQLiteException, the field is cleared and false is
     * returned, so callers can check the result before using it.
     */
    public boolean open() {
        try {
            String myPath = DB_PATH + DB_NAME;
            db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
            return true;
        } catch(SQLException sqle){
            db = null;
            return false;
        }
    }
 
    /**
     * Closes the connection from open(), if there is one, and then the helper's cached connection
     * that the query methods share.
     */
    @Override
    public synchronized void close() {
        if(db != null)
            db.close();
        super.close();
    }
 
    /**
     * Left empty because the tables come from the copied asset. On a freshly created empty file it
     * adds nothing.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
         
    }
 
    /**
     * Empty, since the version passed to the helper never changes from 1.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
         
    }

    // Exams
    /**
     * Getting All Exams
     * */
    public List<Exam> getAllExams() {
        // Unlike questions and panneaus, exams are not filtered by device language, so rows in
        // every language are returned.
        List<Exam> exams = new ArrayList<Exam>();
        String selectQuery = "SELECT  * FROM " + TABLE_EXAMS;

        Log.e(LOG, selectQuery);

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            // The do-while reads the row that moveToFirst positioned on before advancing. An empty
            // table makes moveToFirst false and yields an empty list.
            do {
                Exam exm = new Exam();
                // Columns are found by name, so each key constant must match a column in the
                // table. A missing name gives index -1, and the getter then throws.
                exm.setId(c.getInt(c.getColumnIndex(KEY_ID)));
                exm.setTxt_exam(c.getString(c.getColumnIndex(KEY_TXT_EXAM)));
                exm.setLang_used(c.getString(c.getColumnIndex(KEY_LANG)));
                exm.setUse_as_test(c.getInt(c.getColumnIndex(KEY_USE_AS_TEST)));

                exams.add(exm);
            } while (c.moveToNext());
        }

        c.close();
        return exams;
    }

    // Questions
    /**
     * Getting All Questions
     * */
    public List<Question> getAllQuestions() {
            // getLanguage gives the lowercase language code, for example "fr" on a French device,
            // making the query end in lang_used='fr'. Only rows whose lang_used stores that exact
            // code are returned.
            String lang_def = Locale.getDefault().getLanguage();

        List<Question> quests = new ArrayList<Question>();
        String selectQuery = "SELECT  * FROM " + TABLE_QUESTIONS + " WHERE " + KEY_LANG + "='" + lang_def + "'";
 
        Log.e(LOG, selectQuery);
 
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
 
        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {
                Question quest = new Question();
                quest.setId(c.getInt(c.getColumnIndex(KEY_ID)));
                quest.setId_exam(c.getInt(c.getColumnIndex(KEY_ID_EXAM)));
                quest.setTxt_question(c.getString(c.getColumnIndex(KEY_TXT_QUESTION)));
                quest.setLang_used(c.getString(c.getColumnIndex(KEY_LANG)));
                quest.setUse_as_test(c.getInt(c.getColumnIndex(KEY_USE_AS_TEST)));
 
                quests.add(quest);
            } while (c.moveToNext());
        }
    
        c.close();
        return quests;
    }
    /**
     * Getting the question with the given id
     * */
    public List<Question> getQuestionById(long id_question) {
        List<Question> quests = new ArrayList<Question>();
        String selectQuery = "SELECT  * FROM " + TABLE_QUESTIONS + " WHERE " + KEY_ID + "=" + id_question ;
  
        Log.e(LOG, selectQuery);
 
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
  
        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {
                Question quest = new Question();
                quest.setId(c.getInt(c.getColumnIndex(KEY_ID)));
                quest.setId_exam(c.getInt(c.getColumnIndex(KEY_ID_EXAM)));
                quest.setTxt_question(c.getString(c.getColumnIndex(KEY_TXT_QUESTION)));
                quest.setLang_used(c.getString(c.getColumnIndex(KEY_LANG)));
                quest.setUse_as_test(c.getInt(c.getColumnIndex(KEY_USE_AS_TEST)));
 
                quests.add(quest);
            } while (c.moveToNext());
        }
    
        c.close();
        return quests;
    }
    /**
     * Getting All Questions under single exam
     * */
    public List<Question> getQuestionsByExam(long id_exam) {
        List<Question> quests = new ArrayList<Question>();
        // Unlike getAllQuestions, this has no language filter, so an exam's questions in every
        // stored language are returned.
        String selectQuery = "SELECT  * FROM " + TABLE_QUESTIONS + " WHERE " + KEY_ID_EXAM + "=" + id_exam ;
  
        Log.e(LOG, selectQuery);
 
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
  
        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {
                Question quest = new Question();
                quest.setId(c.getInt(c.getColumnIndex(KEY_ID)));
                quest.setId_exam(c.getInt(c.getColumnIndex(KEY_ID_EXAM)));
                quest.setTxt_question(c.getString(c.getColumnIndex(KEY_TXT_QUESTION)));
                quest.setLang_used(c.getString(c.getColumnIndex(KEY_LANG)));
                quest.setUse_as_test(c.getInt(c.getColumnIndex(KEY_USE_AS_TEST)));
 
                quests.add(quest);
            } while (c.moveToNext());
        }
    
        c.close();
        return quests;
    }
    /**
     * Getting questions Count
     * */
    public int getQuestionCount() {
        // Counts every question row across all languages by reading the cursor size. It can
        // therefore differ from the size of getAllQuestions, which filters by language.
        String countQuery = "SELECT  * FROM " + TABLE_QUESTIONS;
        
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
 
        int count = cursor.getCount();
        cursor.close();

        return count;
    }

    // Answers
    /**
     * Getting All Answers for a question
     * */
    public List<Answer> getAllAnswerByQuestion(long id_question) {
        List<Answer> ansrs = new ArrayList<Answer>();
        // Joins a question through tab_contents to its answers, giving one answer for each link
        // row. Only ta columns are selected, so _id here is the answer's id. There is no ORDER BY,
        // so answer order is whatever SQLite returns.
        String selectQuery = "SELECT  ta.* FROM " + TABLE_ANSWERS + 
        " ta, " + TABLE_QUESTIONS + 
        " tq, " + TABLE_CONTENT + 
        " tc WHERE tq." + KEY_ID + " = tc." + KEY_ID_QUESTION + 
        " AND tc." + KEY_ID_ANSWER + " = ta." + KEY_ID + 
        " AND tq." + KEY_ID + " = " + id_question;

        Log.e(LOG, selectQuery);
 
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {
                Answer ans = new Answer();
                ans.setId(c.getInt(c.getColumnIndex(KEY_ID)));
                ans.setTxt_answer(c.getString(c.getColumnIndex(KEY_TXT_ANSWER)));
                ans.setLang_used(c.getString(c.getColumnIndex(KEY_LANG)));
  
                ansrs.add(ans);
            } while (c.moveToNext());
        }
    
        c.close();
        return ansrs;
    }
    /**
     * Getting All Answers for a panneau
     * */
    public List<Answer> getAllAnswerByPanneau(long id_panneau) {
        List<Answer> ansrs = new ArrayList<Answer>();
        // Same join as getAllAnswerByQuestion, but it goes from tab_panneau through
        // tab_content_panneau, so the same answers table serves both questions and signs.
        String selectQuery = "SELECT  ta.* FROM " + TABLE_ANSWERS + 
        " ta, " + TABLE_PANNEAU + 
        " tq, " + TABLE_CONTENT_PANNEAU + 
        " tc WHERE tq." + KEY_ID + " = tc." + KEY_ID_PANNEAU + 
        " AND tc." + KEY_ID_ANSWER + " = ta." + KEY_ID + 
        " AND tq." + KEY_ID + " = " + id_panneau;

        Log.e(LOG, selectQuery);
 
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {
                Answer ans = new Answer();
                ans.setId(c.getInt(c.getColumnIndex(KEY_ID)));
                ans.setTxt_answer(c.getString(c.getColumnIndex(KEY_TXT_ANSWER)));
                ans.setLang_used(c.getString(c.getColumnIndex(KEY_LANG)));
  
                ansrs.add(ans);
            } while (c.moveToNext());
        }
    
        c.close();
        return ansrs;
    }
    /**
     * Getting answers Count for a question
     * */
    public int getAnswersCountByQuestion(int id_question) {
        // Counts link rows in tab_contents without joining answers, so it counts link rows rather
        // than distinct answers.
        String countQuery = "SELECT  * FROM " + TABLE_CONTENT + " WHERE " + KEY_ID_QUESTION + " =" + id_question;
        
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
 
        int count = cursor.getCount();
        cursor.close();

        return count;
    }
    /**
     * Getting the id of the correct answer for a question
     * */
    public int getAnswerCorrectness(long id_question, long id_answer) {
        int correct_id = 0;
        String selectQuery = "SELECT  * FROM " + TABLE_ANSWERS + 
        " ta, " + TABLE_QUESTIONS + 
        " tq, " + TABLE_CONTENT + 
        " tc WHERE tq." + KEY_ID + " = tc." + KEY_ID_QUESTION + 
        " AND tc." + KEY_ID_ANSWER + " = ta." + KEY_ID + 
        " AND tq." + KEY_ID + " = " + id_question + 
        " AND tc." + KEY_CORRECTNESS + " =1";

        Log.e(LOG, selectQuery);
 
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        // keeps the answer id of the last matching row
        if (c.moveToFirst()) {
            do {
                // Reads id_answer from the link row rather than _id, because SELECT * over three
                // tables returns more than one column named _id, and getColumnIndex would pick
                // just one of them.
                correct_id = c.getInt(c.getColumnIndex(KEY_ID_ANSWER));
            } while (c.moveToNext());
        }
    
        c.close();
        return correct_id;
    }

    // Panneau
    /**
     * Getting All Panneaus for the device language
     * */
    public List<Panneau> getAllPanneaus() {
        // Filtered by device language in the same way as getAllQuestions. The list and the local
        // variables reuse the question names but hold Panneau objects.
        String lang_def = Locale.getDefault().getLanguage();
            
        List<Panneau> quests = new ArrayList<Panneau>();
        String selectQuery = "SELECT  * FROM " + TABLE_PANNEAU +
        " WHERE " + KEY_LANG + "='" + lang_def + "'";
 
        Log.e(LOG, selectQuery);
 
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
 
        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {
                Panneau quest = new Panneau();
                quest.setId(c.getInt(c.getColumnIndex(KEY_ID)));
                quest.setId_exam(c.getInt(c.getColumnIndex(KEY_ID_EXAM)));
                quest.setTxt_panneau(c.getString(c.getColumnIndex(KEY_TXT_PANNEAU)));
                quest.setLang_used(c.getString(c.getColumnIndex(KEY_LANG)));
                quest.setUse_as_test(c.getInt(c.getColumnIndex(KEY_USE_AS_TEST)));
 
                quests.add(quest);
            } while (c.moveToNext());
        }
    
        c.close();
        return quests;
    }
    /**
     * Getting the panneau with the given id
     * */
    public List<Panneau> getPanneauById(long id_panneau) {
        List<Panneau> quests = new ArrayList<Panneau>();
        // Like getQuestionById, this returns a possibly empty list and applies no language filter.
        String selectQuery = "SELECT  * FROM " + TABLE_PANNEAU + " WHERE " + KEY_ID + "=" + id_panneau ;
  
        Log.e(LOG, selectQuery);
 
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
  
        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {
                Panneau quest = new Panneau();
                quest.setId(c.getInt(c.getColumnIndex(KEY_ID)));
                quest.setId_exam(c.getInt(c.getColumnIndex(KEY_ID_EXAM)));
                quest.setTxt_panneau(c.getString(c.getColumnIndex(KEY_TXT_PANNEAU)));
                quest.setLang_used(c.getString(c.getColumnIndex(KEY_LANG)));
                quest.setUse_as_test(c.getInt(c.getColumnIndex(KEY_USE_AS_TEST)));
 
                quests.add(quest);
            } while (c.moveToNext());
        }
    
        c.close();
        return quests;
    }
    /**
     * Getting All Panneaus under single exam
     * */
    public List<Panneau> getPanneauByExam(long id_exam) {
        List<Panneau> quests = new ArrayList<Panneau>();
        // Has no language filter, unlike getAllPanneaus.
        String selectQuery = "SELECT  * FROM " + TABLE_PANNEAU + " WHERE " + KEY_ID_EXAM + "=" + id_exam ;
  
        Log.e(LOG, selectQuery);
 
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
  
        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {
                Panneau quest = new Panneau();
                quest.setId(c.getInt(c.getColumnIndex(KEY_ID)));
                quest.setId_exam(c.getInt(c.getColumnIndex(KEY_ID_EXAM)));
                quest.setTxt_panneau(c.getString(c.getColumnIndex(KEY_TXT_PANNEAU)));
                quest.setLang_used(c.getString(c.getColumnIndex(KEY_LANG)));
                quest.setUse_as_test(c.getInt(c.getColumnIndex(KEY_USE_AS_TEST)));
 
                quests.add(quest);
            } while (c.moveToNext());
        }
    
        c.close();
        return quests;
    }
    /**
     * Getting panneaus Count
     * */
    public int getPanneauCount() {
        // Counts every panneau row across all languages.
        String countQuery = "SELECT  * FROM " + TABLE_PANNEAU;
        
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
 
        int count = cursor.getCount();
        cursor.close();

        return count;
    }
    /**
     * Getting the id of the correct answer for a panneau
     * */
    public int getPanneauAnswerCorrectness(long id_panneau) {
        int correct_id = 0;
        String selectQuery = "SELECT  * FROM " + TABLE_ANSWERS + 
        " ta, " + TABLE_PANNEAU + 
        " tq, " + TABLE_CONTENT_PANNEAU + 
        " tc WHERE tq." + KEY_ID + " = tc." + KEY_ID_PANNEAU + 
        " AND tc." + KEY_ID_ANSWER + " = ta." + KEY_ID + 
        " AND tq." + KEY_ID + " = " + id_panneau + 
        " AND tc." + KEY_CORRECTNESS + " =1";

        Log.e(LOG, selectQuery);
 
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        // keeps the answer id of the last matching row
        if (c.moveToFirst()) {
            do {
                correct_id = c.getInt(c.getColumnIndex(KEY_ID_ANSWER));
            } while (c.moveToNext());
        }
    
        c.close();
        return correct_id;
    }

    // Test Ranking
    /**
     * Getting All test rankings
     * */
    public List<RankingTest> getRankingTest() {
        // Reads every stored score with no filter or ordering. Only _id and points are mapped.
        List<RankingTest> rankings = new ArrayList<RankingTest>();
        String selectQuery = "SELECT  * FROM " + TABLE_RANKINGS_TEST;
 
        Log.e(LOG, selectQuery);
 
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
 
        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {
                RankingTest rank = new RankingTest();
                rank.setId(c.getInt(c.getColumnIndex(KEY_ID)));
                rank.setPoints(c.getInt(c.getColumnIndex(KEY_POINTS)));
  
                rankings.add(rank);
            } while (c.moveToNext());
        }
    
        c.close();
        return rankings;
    }
    /**
     * Set the Rankings
     */
    public int updateRankingTest(int id, int points){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_POINTS, points);

        return db.update(TABLE_RANKINGS_TEST, values, KEY_ID + " = ?",
                 new String[] { String.valueOf(id) });
    }

    //Panneau Ranking
    /**
     * Getting All panneau rankings
     * */
    public List<RankingPanneau> getRankingPanneau() {
        List<RankingPanneau> rankings = new ArrayList<RankingPanneau>();
        String selectQuery = "SELECT  * FROM " + TABLE_RANKINGS_PANNEAU;
 
        Log.e(LOG, selectQuery);
 
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
 
        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {
                RankingPanneau rank = new RankingPanneau();
                rank.setId(c.getInt(c.getColumnIndex(KEY_ID)));
                rank.setPoints(c.getInt(c.getColumnIndex(KEY_POINTS)));
  
                rankings.add(rank);
            } while (c.moveToNext());
        }
    
        c.close();
        return rankings;
    }
    /**
     * Set the Rankings
     */
    public int updateRankingPanneau(int id, int points){
        // Same as updateRankingTest but for the panneau rankings table. It returns 0 when the id
        // is absent.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_POINTS, points);

        return db.update(TABLE_RANKINGS_PANNEAU, values, KEY_ID + " = ?",
                 new String[] { String.valueOf(id) });
    }

    /**
     * getReadableDatabase returns the helper's cached connection, opening it first if needed, and
     * this then closes it. The connection stored by open() is left as it is. A later query reopens
     * through the helper.
     */
    public void closeDB() {
        SQLiteDatabase db = this.getReadableDatabase();
        if(db!=null && db.isOpen())
            db.close();
    }
}
