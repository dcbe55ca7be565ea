/*
 * Stores radiology-style reports in PostgreSQL and searches them, through one shared JDBC
 * connection held in static fields. A report row (rapor) owns problem, normal_bulgu, islem and
 * ilac_tedavi rows through rapor_no, and kiyas rows hang off a problem through problem_no. Writes
 * are two-phase: the gom methods buffer objects in static vectors, aktar inserts them parents
 * first, and temizle empties the buffers. createTables rebuilds the schema and must run before any
 * insert. initialize buffers a fixed sample set, transfers it and clears the buffers.
 * queryStringAnahtar turns a search string into report numbers, and queryRapor expands one number
 * into rows tagged by table.
 */
package database;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Only one instance is meant to exist, reached through getInstance, but every piece of state it
 * touches except dbmd and exc is static and shared.
 */
public final class Database
{
	/**
	 * Set only by a successful baglan; it stays null if the first connect fails, so callers should
	 * check bagliMi() before any query or write.
	 */
	private static Connection db;
	/**
	 * Created once in the constructor and reused for the unparameterized queries and all DDL.
	 * Executing a new query on it closes the ResultSet it returned before, so each result must be
	 * fully read before the next call.
	 */
	private static Statement sql;
	/**
	 * Used only to log the product name and version after connecting.
	 */
	private DatabaseMetaData dbmd;
	/**
	 * Holds the exception caught by baglan so the constructor can rethrow it into its own catch
	 * block.
	 */
	private Exception exc;

	/**
	 * These must be declared before the instance field at the bottom, so the defaults are already
	 * set when static initialization runs the constructor; the setters change them only for later
	 * baglan calls.
	 */
	private static String host="postgres", user="postgres", pass="postgres";
	/**
	 * Records the result of the constructor's connect attempt; later baglan calls and
	 * baglantiyiSonlandir do not update it.
	 */
	private static boolean bagliMi;
	/**
	 * The buffers below are static and shared. They are filled by the gom methods, written by
	 * aktar, and emptied by temizle. Constructing another Database replaces them with empty
	 * vectors.
	 */
	private static Vector<Islem> islemler;
	private static Vector<Kiyas> kiyaslar;
	private static Vector<Normal_bulgu> bulgular;
	private static Vector<Problem> problemler;
	private static Vector<Rapor> raporlar;
	private static Vector<Ilac_tedavi> ilactedavileri;
	private static Vector<Data> datalar;


	private static Vector<Rapor> tedaviler;
	/**
	 * Construction never throws. Every failure is printed and leaves bagliMi false, with sql
	 * unset.
	 */
	public Database() {
		raporlar=new Vector<Rapor>();
		islemler=new Vector<Islem>();
		kiyaslar=new Vector<Kiyas>();
		bulgular=new Vector<Normal_bulgu>();
		problemler=new Vector<Problem>();
		ilactedavileri=new Vector<Ilac_tedavi>();
		datalar=new Vector<Data>();
		try{
			System.out.println("!!! 2222222 !!!");
			bagliMi=baglan();
			System.out.println("!!! 333333333 !!!");
			if(!bagliMi){
				// Rethrowing here sends the failure to the single catch below and skips creating
				// sql when there is no connection.
				throw exc;
			}
			sql=db.createStatement ();
		}
		catch(Exception ex){
			System.out.println("!!! Database instance yaratilamadi !!!");
			System.out.println("***Exception:\n"+ex);
			ex.printStackTrace();	
		}
	}
	/**
	 * The instance is eager: it is created, and it connects, during class initialization. A call
	 * to a static setter loads the class first, so it cannot affect this instance's connection.
	 */
	private static Database instance=new Database();
	public static Database getInstance(){
		return instance;
	}

	/*************************************************************************************	
	 * key stringini bütün tablolarda arar, eşleşen rapor numaralarını tekrarsız döndürür.
	 */
	public Vector<Integer> queryStringAnahtar(String key){
		// Matching is exact equality on each column, not a substring search. Each helper returns
		// rapor_no values in row order, and the loop below keeps the first occurrence of each
		// number.
		Vector<Integer> result=new Vector<Integer>();
		result.addAll(queryStringRapor(key));
		result.addAll(queryStringProblem(key));
		result.addAll(queryStringNormal_Bulgu(key));
		result.addAll(queryStringKiyas(key));
		result.addAll(queryStringIslem(key));
		result.addAll(queryStringIlac_Tedavi(key));

		// tekrar eden rapor numaralarını sil
		for(int i=0;i<result.size();i++){
			// The loop is quadratic in the number of matches. Example: [3,1,3,2,1] becomes
			// [3,1,2,1] after i=0, then [3,1,2] after i=1.
			for(int j=i+1;j<result.size();j++){
				if(result.get(i).equals(result.get(j)))
				{
					result.remove(j);
					// remove(j) shifts the next element down into slot j, so j is stepped back so
					// that element gets checked too.
					j--;
				}
			}
		}


		return result;
	}
	/**
	 * The key is bound to all three placeholders (baslik, doktorlar, hasta), so a row matches if
	 * any one of them equals it. On SQLException the numbers collected so far are returned, which
	 * may be an empty list.
	 */
	private Vector<Integer> queryStringRapor(String key){
		Vector<Integer> result=new Vector<Integer>();
		try {
			String komut="Select * from rapor where baslik=? OR doktorlar=? OR hasta=?";
			System.out.println(komut);
			PreparedStatement pstmt=db.prepareStatement(komut);
			// The loop bound must equal the number of ? marks in komut, or execution fails.
			for(int i=1;i<=3;i++)
				pstmt.setString(i,key);
			ResultSet rs=pstmt.executeQuery();
			while(rs.next()){
				result.add(new Integer(rs.getInt("rapor_no")));
			}
			return result;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("Raporda String  ile Search HATA");
		}
		return result;
	}
	/**
	 * The same pattern applies across seven problem columns, with seven bindings. A report with
	 * several matching problems appears once per problem; the caller removes the duplicates.
	 */
	private Vector<Integer> queryStringProblem(String key){
		Vector<Integer> result=new Vector<Integer>();
		try {
			String komut="Select * from problem where aciklayicilar=? OR alt_bolge=? OR bolge=? OR derece=? OR kesinlik=? OR problem=? OR rapor_bolum=?";
			System.out.println(komut);
			PreparedStatement pstmt=db.prepareStatement(komut);
			for(int i=1;i<=7;i++)
				pstmt.setString(i,key);
			ResultSet rs=pstmt.executeQuery();
			while(rs.next()){
				result.add(new Integer(rs.getInt("rapor_no")));
			}
			return result;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("String  ile Problemde Search HATA");
		}
		return result;
	}
	/**
	 * Unquoted identifiers fold to lower case in PostgreSQL, so Normal_bulgu resolves to the
	 * normal_bulgu table.
	 */
	private Vector<Integer> queryStringNormal_Bulgu(String key){
		Vector<Integer> result=new Vector<Integer>();
		try {
			String komut="Select * from Normal_bulgu where bolge=? OR bulgu=? OR nitelik=? OR kesinlik=? OR rapor_bolum=?";
			System.out.println(komut);
			PreparedStatement pstmt=db.prepareStatement(komut);
			for(int i=1;i<=5;i++)
				pstmt.setString(i,key);
			ResultSet rs=pstmt.executeQuery();
			while(rs.next()){
				result.add(new Integer(rs.getInt("rapor_no")));
			}
			return result;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("String  ile Search HATA");
		}
		return result;
	}
	/**
	 * kiyas rows carry no rapor_no, so matches are resolved in two steps: first collect problem_no
	 * values whose degisiklik equals key, then look up each problem's rapor_no. With the sample
	 * data, a hit on the kiyas row for problem 2 yields report 1.
	 */
	private Vector<Integer> queryStringKiyas(String key){
		Vector<Integer> result=new Vector<Integer>(),temp=new Vector<Integer>();
		try {
			String komut="Select * from kiyas where degisiklik=?";
			System.out.println(komut);
			PreparedStatement pstmt=db.prepareStatement(komut);
			pstmt.setString(1,key);
			ResultSet rs=pstmt.executeQuery();
			while(rs.next()){
				temp.add(new Integer(rs.getInt("problem_no")));
			}
			for(int i=0;i<temp.size();i++){
				komut="Select rapor_no from problem where problem_no='"+temp.get(i)+"'";
				System.out.println(komut);
				// This reassigns rs to the plain statement's result. The first result set has
				// already been fully read into temp, so nothing is lost.
				rs=sql.executeQuery(komut);
				while(rs.next()){
					result.add(new Integer(rs.getInt("rapor_no")));
				}
			}

			return result;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("Raporda String  ile Search HATA");
		}
		return result;
	}
	/**
	 * Six islem columns are compared, each bound to the same key.
	 */
	private Vector<Integer> queryStringIslem(String key){
		Vector<Integer> result=new Vector<Integer>();
		try {
			String komut="Select * from islem where aciklama=? OR aygit=? OR bolge=? OR islem_adi=? OR rapor_bolum=? OR sure=?";
			System.out.println(komut);
			PreparedStatement pstmt=db.prepareStatement(komut);
			for(int i=1;i<=6;i++)
				pstmt.setString(i,key);
			ResultSet rs=pstmt.executeQuery();
			while(rs.next()){
				result.add(new Integer(rs.getInt("rapor_no")));
			}
			return result;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("String  ile Search HATA");
		}
		return result;
	}
	/**
	 * Five placeholders, each bound to the same key. The bound must stay equal to the number of ?
	 * marks in komut.
	 */
	private Vector<Integer> queryStringIlac_Tedavi(String key){
		Vector<Integer> result=new Vector<Integer>();
		try {
			String komut="Select * from ilac_tedavi where bolge=? OR ilac_adi=? OR bolge=? OR rapor_bolum=? OR sure=?";
			System.out.println(komut);
			PreparedStatement pstmt=db.prepareStatement(komut);
			for(int i=1;i<=5;i++)
				pstmt.setString(i,key);
			ResultSet rs=pstmt.executeQuery();
			while(rs.next()){
				result.add(new Integer(rs.getInt("rapor_no")));
			}
			return result;
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("String  ile Search HATA");
		}
		return result;
	}
	/*****************************************************************************************************************************************************
	 * key numaralı raporu ve ona bağlı problem, kıyas, normal bulgu, işlem ve ilaç tedavisi
	 * kayıtlarını, başına tablo adı eklenmiş satırlar olarak döndürür.
	 */
	@SuppressWarnings("unchecked")
	public Vector<Vector> queryRapor(int key){
		// Each row is a record's toGrid() vector with its table name inserted at index 0, so
		// consumers can dispatch on element 0. Rows arrive in this order: the report, its
		// problems, the kiyas rows of each problem, then normal_bulgu, islem and ilac_tedavi. An
		// unknown key gives an empty vector, and an SQLException returns the rows read so far.
		Vector<Vector> result=new Vector<Vector>();
		// Problem numbers are remembered here because kiyas links only to problem, not to the
		// report.
		Vector<Integer> problems=new Vector<Integer>();
		try {
			ResultSet rs=sql.executeQuery("Select * from rapor where rapor_no="+key);
			while(rs.next()){
				Rapor temp=new Rapor();
				temp.rapor_no=rs.getInt("rapor_no");
				temp.baslik=rs.getString("baslik");
				temp.tarih=rs.getDate("tarih");
				temp.doktor=rs.getString("doktorlar");
				temp.hasta=rs.getString("hasta");
				Vector set=temp.toGrid();
				set.add(0,"rapor");
				result.add(set);
			}
			// Reassigning rs runs a new query on sql, which closes the previous result. That is
			// safe only because the loop above has finished reading it.
			rs=sql.executeQuery("Select * from problem where rapor_no="+key);
			while(rs.next()){
				Problem temp=new Problem();
				temp.aciklayicilar=rs.getString("aciklayicilar");
				temp.alt_bolge=rs.getString("alt_bolge");
				temp.bolge=rs.getString("bolge");
				temp.problem_no=rs.getInt("problem_no");
				temp.derece=rs.getString("derece");
				temp.kesinlik=rs.getString("kesinlik");
				temp.problem=rs.getString("problem");
				temp.rapor_bolum=rs.getString("rapor_bolum");
				temp.rapor_no=rs.getInt("rapor_no");
				temp.tesbit_tarih=rs.getDate("tesbit_tarih");
				problems.add(temp.problem_no);
				Vector set=temp.toGrid();
				set.add(0,"problem");
				result.add(set);

			}
			// Each problem gets its own query, so kiyas rows are grouped by problem, in the order
			// the problems were read.
			for(int i=0;i<problems.size();i++){
				rs=sql.executeQuery("Select * from kiyas where problem_no="+problems.get(i));
				while(rs.next()){
					Kiyas temp2=new Kiyas();
					temp2.kiyas_no=rs.getInt("kiyas_no");
					temp2.problem_no=rs.getInt("problem_no");
					temp2.kiyas_tarih=rs.getDate("kiyas_tarih");
					temp2.degisiklik=rs.getString("degisiklik");
					Vector set=temp2.toGrid();
					set.add(0,"kiyas");
					result.add(set);
				}
			}
			rs=sql.executeQuery("Select * from normal_bulgu where rapor_no="+key);
			while(rs.next()){
				Normal_bulgu temp=new Normal_bulgu();
				temp.bolge=rs.getString("bolge");
				temp.bulgu=rs.getString("bulgu");
				temp.nitelik=rs.getString("nitelik");
				temp.bulgu_no=rs.getInt("bulgu_no");
				temp.kesinlik=rs.getString("kesinlik");
				temp.rapor_bolum=rs.getString("rapor_bolum");
				temp.rapor_no=rs.getInt("rapor_no");
				temp.tesbit_tarih=rs.getDate("tesbit_tarih");
				Vector set=temp.toGrid();
				set.add(0,"normal_bulgu");
				result.add(set);
			}
			rs=sql.executeQuery("Select * from islem where rapor_no="+key);
			while(rs.next()){
				Islem temp=new Islem();
				temp.aciklama=rs.getString("aciklama");
				temp.aygit=rs.getString("aygit");
				temp.bolge=rs.getString("bolge");
				temp.islem_adi=rs.getString("islem_adi");
				temp.islem_no=rs.getInt("islem_no");
				temp.rapor_bolum=rs.getString("rapor_bolum");
				temp.rapor_no=rs.getInt("rapor_no");
				temp.sure=rs.getString("sure");
				temp.baslangic_tarih=rs.getDate("baslangic_tarih");
				temp.oneriMi=rs.getBoolean("oneriMi");
				Vector set=temp.toGrid();
				set.add(0,"islem");
				result.add(set);
			}
			// The mixed-case table name folds to ilac_tedavi, the same as in createTables.
			rs=sql.executeQuery("Select * from Ilac_tedavi where rapor_no="+key);
			while(rs.next()){
				Ilac_tedavi temp=new Ilac_tedavi();
				temp.bolge=rs.getString("bolge");
				temp.ilac_adi=rs.getString("ilac_adi");
				temp.ilac_tedavi_no=rs.getInt("ilac_tedavi_no");
				temp.rapor_bolum=rs.getString("rapor_bolum");
				temp.rapor_no=rs.getInt("rapor_no");
				temp.sure=rs.getString("sure");
				temp.baslangic_tarih=rs.getDate("baslangic_tarih");
				temp.oneriMi=rs.getBoolean("oneriMi");
				Vector set=temp.toGrid();
				set.add(0,"ilac_tedavi");
				result.add(set);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("Key ile Search HATA");
		}
		return result;
	}

	/**
	 * Connecting also replaces db, but sql keeps the statement made in the constructor. With the
	 * default host "postgres", the URL is jdbc:postgresql:postgres, which the PostgreSQL driver
	 * treats as a database name on the default local host and port.
	 */
	public boolean baglan() {
		try 
		{
			Class.forName ("org.postgresql.Driver");
			db = DriverManager.getConnection ("jdbc:postgresql:"+host , user, pass);
			dbmd = db.getMetaData();
			System.out.println("Connection to "+dbmd.getDatabaseProductName()+" "+dbmd.getDatabaseProductVersion()+" successful.\n");
			return true;
		}
		catch(Exception Ex)  
		{
			System.out.println("!!! Database instance yaratilamadi !!!");
			// The exception is kept rather than thrown, so the caller decides whether to rethrow
			// it.
			exc=Ex;
			return false;
		}
	}
	/**
	 * Tables are inserted parents first (rapor, then problem, normal_bulgu, kiyas, islem,
	 * ilac_tedavi) so every foreign key from createTables already has its target. The first
	 * SQLException stops the transfer and returns false. Under JDBC's default autocommit, rows
	 * inserted before that stay. The buffers are not cleared here, and datalar is not written.
	 */
	public boolean aktar(){
		PreparedStatement pstmt=null;
		System.out.println("akdarda");
		try {
			for(int i=0;i<raporlar.size();i++){
				// The inserts give no column list, so parameter indexes must follow the column
				// order in createTables. Here that is 1 rapor_no, 2 baslik, 3 tarih, 4 doktorlar,
				// 5 hasta.
				pstmt=db.prepareStatement("insert into rapor values(?,?,?,?,?)");
				pstmt.setString(2,raporlar.get(i).baslik);
				pstmt.setString(4,raporlar.get(i).doktor);
				pstmt.setString(5,raporlar.get(i).hasta);
				pstmt.setInt(1,raporlar.get(i).rapor_no);
				pstmt.setDate(3,raporlar.get(i).tarih);
				pstmt.executeUpdate();	
			}
			for(int i=0;i<problemler.size();i++){
				// The problem column order is 1 problem_no, 2 rapor_no, 3 rapor_bolum, 4 problem,
				// 5 bolge, 6 alt_bolge, 7 derece, 8 kesinlik, 9 aciklayicilar, 10 tesbit_tarih.
				// Strings longer than their varchar limits make PostgreSQL reject the row.
				pstmt=db.prepareStatement("insert into problem values(?,?,?,?,?,?,?,?,?,?)");
				pstmt.setString(9,problemler.get(i).aciklayicilar);
				pstmt.setString(6,problemler.get(i).alt_bolge);
				pstmt.setString(5,problemler.get(i).bolge);
				pstmt.setInt(1,problemler.get(i).problem_no);
				pstmt.setString(7,problemler.get(i).derece);
				pstmt.setString(8,problemler.get(i).kesinlik);
				pstmt.setString(4,problemler.get(i).problem);
				pstmt.setString(3,problemler.get(i).rapor_bolum);
				pstmt.setInt(2,problemler.get(i).rapor_no);
				pstmt.setDate(10,problemler.get(i).tesbit_tarih);
				pstmt.executeUpdate();	
			}
			for(int i=0;i<bulgular.size();i++){
				// The normal_bulgu order is 1 bulgu_no, 2 rapor_no, 3 rapor_bolum, 4 bulgu, 5
				// nitelik, 6 bolge, 7 kesinlik, 8 tesbit_tarih.
				pstmt=db.prepareStatement("insert into normal_bulgu values(?,?,?,?,?,?,?,?)");
				pstmt.setString(6,bulgular.get(i).bolge);
				pstmt.setString(4,bulgular.get(i).bulgu);
				pstmt.setString(5,bulgular.get(i).nitelik);
				pstmt.setInt(1,bulgular.get(i).bulgu_no);

				pstmt.setDate(8,bulgular.get(i).tesbit_tarih);
				pstmt.setString(7,bulgular.get(i).kesinlik);
				pstmt.setString(3,bulgular.get(i).rapor_bolum);
				pstmt.setInt(2,bulgular.get(i).rapor_no);

				pstmt.executeUpdate();			
			}

			for(int i=0;i<kiyaslar.size();i++){
				// kiyas must come after problem, because its problem_no must already exist. The
				// order is 1 kiyas_no, 2 problem_no, 3 kiyas_tarih, 4 degisiklik.
				pstmt=db.prepareStatement("insert into kiyas values(?,?,?,?)");
				pstmt.setString(4,kiyaslar.get(i).degisiklik);
				pstmt.setInt(1,kiyaslar.get(i).kiyas_no);
				pstmt.setDate(3,kiyaslar.get(i).kiyas_tarih);
				pstmt.setInt(2,kiyaslar.get(i).problem_no);
				pstmt.executeUpdate();			
			}
			for(int i=0;i<islemler.size();i++){
				// The islem order is 1 islem_no, 2 rapor_no, 3 rapor_bolum, 4 islem_adi, 5
				// baslangic_tarih, 6 sure, 7 bolge, 8 aygit, 9 aciklama, 10 oneriMi.
				pstmt=db.prepareStatement("insert into islem values(?,?,?,?,?,?,?,?,?,?)");
				pstmt.setString(9,islemler.get(i).aciklama);
				pstmt.setString(8,islemler.get(i).aygit);
				pstmt.setString(7,islemler.get(i).bolge);
				pstmt.setString(4,islemler.get(i).islem_adi);
				pstmt.setInt(1,islemler.get(i).islem_no);
				pstmt.setString(3,islemler.get(i).rapor_bolum);
				pstmt.setInt(2,islemler.get(i).rapor_no);
				pstmt.setString(6,islemler.get(i).sure);
				pstmt.setDate(5,islemler.get(i).baslangic_tarih);
				pstmt.setBoolean(10,islemler.get(i).oneriMi);
				pstmt.executeUpdate();		
			}
			for(int i=0;i<ilactedavileri.size();i++){
				// The ilac_tedavi order is 1 ilac_tedavi_no, 2 rapor_no, 3 rapor_bolum, 4
				// ilac_adi, 5 bolge, 6 baslangic_tarih, 7 sure, 8 oneriMi.
				pstmt=db.prepareStatement("insert into ilac_tedavi values(?,?,?,?,?,?,?,?)");
				pstmt.setString(5,ilactedavileri.get(i).bolge);
				pstmt.setString(4,ilactedavileri.get(i).ilac_adi);
				pstmt.setInt(1,ilactedavileri.get(i).ilac_tedavi_no);
				pstmt.setString(3,ilactedavileri.get(i).rapor_bolum);
				pstmt.setInt(2,ilactedavileri.get(i).rapor_no);
				pstmt.setString(7,ilactedavileri.get(i).sure);
				pstmt.setDate(6,ilactedavileri.get(i).baslangic_tarih);
				pstmt.setBoolean(8,ilactedavileri.get(i).oneriMi);				
				pstmt.executeUpdate();			
			}
		} catch (SQLException e) {
			System.out.println("Aktarma hatas\ufffd");
			e.printStackTrace();
			return false;
		}

		System.out.println("akter bitti");
		return true;
	}
	/**
	 * This empties all seven buffers and touches nothing in the database.
	 */
	public void temizle()
	{
		islemler.clear();
		kiyaslar.clear();
		bulgular.clear();
		problemler.clear();
		raporlar.clear();
		ilactedavileri.clear();
		datalar.clear();
	}
	/**
	 * A commit is issued only when autocommit is off, because JDBC rejects commit in autocommit
	 * mode. After close, db and sql cannot be used, and bagliMi still reports true.
	 */
	public void baglantiyiSonlandir() {
		try{
			if(!db.getAutoCommit())
				db.commit (); 
			db.close ();
			System.out.println("Connection closed");
		}
		catch(SQLException e){
			System.out.println("HATA: Connection could not closed");
			e.printStackTrace();
		}
	}

	/**
	 * The gom methods only buffer their argument; nothing reaches the database until aktar runs.
	 */
	public void gomRapor(Rapor r) {
		raporlar.add(r);		
	}
	public void gomIslem(Islem r) {
		islemler.add(r);		
	}
	public void gomNormal_bulgu(Normal_bulgu r) {
		bulgular.add(r);		
	}
	public void gomProblem(Problem r) {
		problemler.add(r);		
	}
	public void gomKiyas(Kiyas r) {
		kiyaslar.add(r);		
	}
	public void gomIlac_tedavi(Ilac_tedavi r) {
		ilactedavileri.add(r);		
	}
	/**
	 * Every element of vec is appended in order; a null vec throws NullPointerException.
	 */
	public void gomData(Vector<Data> vec) {
		datalar.addAll(vec);
	}
	/**
	 * These setters change the settings read by the next baglan call; an existing connection is
	 * unaffected.
	 */
	public static void setHost(String host) {
		Database.host = host;
	}
	public static void setUser(String user) {
		Database.user = user;
	}
	public static void setPass(String pass) {
		Database.pass = pass;
	}
	/**
	 * This reports the constructor's connect attempt, not whether the connection is still open.
	 */
	public boolean bagliMi(){
		return bagliMi;
	}
	/**
	 * All existing report data is dropped, then the tables are recreated parents first. The first
	 * SQLException stops the run, and the tables created before it remain.
	 */
	public void createTables() {
		String sqlText;
		try{
			// All six tables are dropped in one statement, so their foreign keys between each
			// other need no drop order. IF EXISTS lets this succeed on an empty database.
			PreparedStatement pstmt=db.prepareStatement("DROP TABLE IF EXISTS kiyas,problem,islem,normal_bulgu,ilac_tedavi,rapor");
			pstmt.executeUpdate();
			sqlText = "create table rapor (rapor_no integer PRIMARY KEY,baslik varchar(100),tarih date,doktorlar varchar(40),hasta varchar(20))";
			System.out.println ("Executing this command: "+sqlText+"\n");
			sql.executeUpdate (sqlText);
			
			
			sqlText="CREATE INDEX rapor_no ON rapor(rapor_no)";
			System.out.println ("Executing this command: "+sqlText+"\n");
			sql.executeUpdate (sqlText);
			
			// A REFERENCES clause without a column list targets rapor's primary key. ON DELETE
			// CASCADE removes a report's problem rows when the report is deleted.
			sqlText = "create table problem (problem_no integer PRIMARY KEY ,rapor_no integer NOT NULL,rapor_bolum varchar(20) NOT NULL,problem varchar(50),bolge varchar(20),alt_bolge varchar(20),derece varchar(20),kesinlik varchar(20),aciklayicilar varchar(100),tesbit_tarih date,FOREIGN KEY( rapor_no ) REFERENCES rapor  ON DELETE CASCADE)";
			System.out.println ("Executing this command: "+sqlText+"\n");
			sql.executeUpdate (sqlText);

			sqlText="CREATE INDEX problem_rapor_no ON problem(rapor_no)";
			System.out.println ("Executing this command: "+sqlText+"\n");
			sql.executeUpdate (sqlText);
			
			sqlText = "create table normal_bulgu (bulgu_no integer PRIMARY KEY ,rapor_no integer NOT NULL,rapor_bolum varchar(20) NOT NULL,bulgu varchar(100),nitelik varchar(20),bolge varchar(20),kesinlik varchar(20),tesbit_tarih date,FOREIGN KEY( rapor_no ) REFERENCES rapor  ON DELETE CASCADE)";
			System.out.println ("Executing this command: "+sqlText+"\n");
			sql.executeUpdate (sqlText);
			
			sqlText="CREATE INDEX bulgu_rapor_no ON normal_bulgu(rapor_no)";
			System.out.println ("Executing this command: "+sqlText+"\n");
			sql.executeUpdate (sqlText);
			
			sqlText="create table islem(islem_no integer PRIMARY KEY ,rapor_no integer NOT NULL,rapor_bolum varchar(20) NOT NULL,islem_adi varchar(20),baslangic_tarih date,sure varchar(20),bolge varchar(20),aygit varchar(20),aciklama varchar(100),oneriMi boolean,FOREIGN KEY( rapor_no ) REFERENCES rapor  ON DELETE CASCADE)";
			System.out.println ("Executing this command: "+sqlText+"\n");
			sql.executeUpdate (sqlText);

			sqlText="CREATE INDEX islem_rapor_no ON islem(rapor_no)";
			System.out.println ("Executing this command: "+sqlText+"\n");
			sql.executeUpdate (sqlText);
			
			sqlText="create table ilac_tedavi(ilac_tedavi_no integer PRIMARY KEY ,rapor_no integer NOT NULL,rapor_bolum varchar(20) NOT NULL,ilac_adi varchar(20),bolge varchar(20),baslangic_tarih date,sure varchar(20),oneriMi boolean,FOREIGN KEY( rapor_no ) REFERENCES rapor  ON DELETE CASCADE)";
			System.out.println ("Executing this command: "+sqlText+"\n");
			sql.executeUpdate (sqlText);

			sqlText="CREATE INDEX ilac_tedavi_rapor_no ON ilac_tedavi(rapor_no)";
			System.out.println ("Executing this command: "+sqlText+"\n");
			sql.executeUpdate (sqlText);
			
			// kiyas cascades from problem, so deleting a report also removes, through its
			// problems, every kiyas row beneath them.
			sqlText="create table kiyas(kiyas_no integer PRIMARY KEY ,problem_no integer NOT NULL,kiyas_tarih date,degisiklik varchar(30),FOREIGN KEY( problem_no ) REFERENCES problem  ON DELETE CASCADE)";
			System.out.println ("Executing this command: "+sqlText+"\n");
			sql.executeUpdate (sqlText);

			sqlText="CREATE INDEX kiyas_problem_no ON kiyas(problem_no)";
			System.out.println ("Executing this command: "+sqlText+"\n");
			sql.executeUpdate (sqlText);

			
		}
		catch(SQLException e){
			System.out.println("Table yaratmada hata");
			System.out.println("***Exception:\n"+e);
			e.printStackTrace();
		}
		
	}
	/**
	 * This loads four fixed sample reports with their child rows and needs createTables to have
	 * run first. The ids are fixed, so a second run without rebuilding the tables hits a duplicate
	 * primary key on the first report. aktar then returns false.
	 */
	public void initialize()
	{
		Rapor test=new Rapor();
		test.baslik="B\ufffdLATERAL MAMOGRAF\ufffd VE MEME US TETK\ufffdK\ufffd";
		test.doktor="Doc. Dr. Ayse Demir";
		// Date.valueOf accepts only yyyy-[m]m-[d]d text and throws IllegalArgumentException for
		// any other shape.
		test.tarih=Date.valueOf("2007-01-31");
		test.hasta="XXXXXXX";
		test.rapor_no=1;
		
		
		gomRapor(test);
		
		Problem pro1=new Problem();
		pro1.aciklayicilar="Her iki memede da\ufffd\ufffdn\ufffdk fibrogland\ufffdler dansiteler vard\ufffdr";
		pro1.alt_bolge="";
		pro1.bolge="meme";
		pro1.derece="";
		pro1.kesinlik="kesin";
		pro1.problem="da\ufffd\ufffdn\ufffdk fibrogland\ufffdler dansiteler";
		pro1.problem_no=1;
		pro1.tesbit_tarih=Date.valueOf("2007-01-31");
		pro1.rapor_bolum="Bulgular";
		pro1.rapor_no=1;
		
		gomProblem(pro1);
		Problem pro2=new Problem();
		pro2.aciklayicilar="sol meme \ufffdst d\ufffd\ufffd kadranda areola posteriorunda dansite art\ufffd\ufffd\ufffd izlenmektedir";
		pro2.alt_bolge="\ufffdst d\ufffd\ufffd kadran";
		pro2.bolge="sol meme";
		pro2.derece="";
		pro2.kesinlik="kesin";
		pro2.problem="areola posteriorunda dansite art\ufffd\ufffd\ufffd";
		pro2.problem_no=2;
		pro2.tesbit_tarih=Date.valueOf("2007-01-31");
		pro2.rapor_bolum="Bulgular";
		pro2.rapor_no=1;
		gomProblem(pro2);
		
		Normal_bulgu bul1=new Normal_bulgu();
		bul1.bolge="meme";
		bul1.bulgu="Bilateral aksiller lenfadenopati saptanmam\ufffd\ufffdt\ufffdr.";
		bul1.bulgu_no=1;
		bul1.kesinlik="kesin";
		bul1.nitelik="";
		bul1.rapor_bolum="Bulgular";
		bul1.rapor_no=1;
		bul1.tesbit_tarih=Date.valueOf("2007-01-31");
		gomNormal_bulgu(bul1);
		
		Normal_bulgu bul2=new Normal_bulgu();
		bul2.bolge="meme";
		bul2.bulgu="her iki memede kistik ya da solid kitle";
		bul2.bulgu_no=2;
		bul2.kesinlik="kesin";
		bul2.nitelik="";
		bul2.rapor_bolum="Bulgular";
		bul2.rapor_no=1;
		bul2.tesbit_tarih=Date.valueOf("2007-01-31");
		gomNormal_bulgu(bul2);
		
		Kiyas kiyas1=new Kiyas();
		kiyas1.degisiklik="b\ufffdy\ufffdme";
		kiyas1.kiyas_no=1;
		kiyas1.kiyas_tarih=Date.valueOf("2007-01-31");
		kiyas1.problem_no=2;
		// kiyas1 points at problem 2, which belongs to report 1, so queryRapor(1) returns it after
		// the problem rows.
		gomKiyas(kiyas1);
		
		Islem islem1=new Islem();
		islem1.aciklama="US incelemesinde";
		islem1.aygit="US";
		islem1.baslangic_tarih=Date.valueOf("2007-01-31");
		islem1.bolge="meme";
		islem1.islem_adi="US inceleme";
		islem1.islem_no=1;
		islem1.oneriMi=false;
		islem1.rapor_bolum="bulgular";
		islem1.rapor_no=1;
		islem1.sure="6 ay";
		
		gomIslem(islem1);
		
		Ilac_tedavi ilac=new Ilac_tedavi();
		ilac.baslangic_tarih=Date.valueOf("2007-01-31");
		ilac.bolge="meme";
		ilac.ilac_adi="XXXX";
		ilac.ilac_tedavi_no=1;
		ilac.oneriMi=true;
		ilac.rapor_bolum="Sonuc";
		ilac.rapor_no=1;
		ilac.sure="6 ay";
		gomIlac_tedavi(ilac);
		
		
		Rapor test2=new Rapor();
		test2.baslik="B\ufffdLATERAL MAMOGRAF\ufffd ";
		test2.doktor="Hakan Yildiz ";
		test2.tarih=Date.valueOf("2007-03-31");
		test2.hasta="XXXXXXX";
		test2.rapor_no=2;
		
		gomRapor(test2);
		
		Problem pro3=new Problem();
		pro3.aciklayicilar="Her iki memede da\ufffd\ufffdn\ufffdk fibrogland\ufffdler dansiteler vard\ufffdr";
		pro3.alt_bolge="";
		pro3.bolge="meme";
		pro3.derece="";
		pro3.kesinlik="kesin";
		pro3.problem="da\ufffd\ufffdn\ufffdk fibrogland\ufffdler dansiteler";
		pro3.problem_no=3;
		pro3.tesbit_tarih=Date.valueOf("2007-03-31");
		pro3.rapor_bolum="Bulgular";
		pro3.rapor_no=2;
		
		gomProblem(pro3);
		
		Normal_bulgu bul3=new Normal_bulgu();
		bul3.bolge="meme";
		bul3.bulgu="Spik\ufffdler lezyon veya \ufffd\ufffdpheli mikrokalsifikasyon k\ufffdmesi izlenmemi\ufffdtir";
		bul3.bulgu_no=3;
		bul3.kesinlik="kesin";
		bul3.nitelik="";
		bul3.rapor_bolum="Bulgular";
		bul3.rapor_no=2;
		bul3.tesbit_tarih=Date.valueOf("2007-03-31");
		gomNormal_bulgu(bul3);
		
		Normal_bulgu bul4=new Normal_bulgu();
		bul4.bolge="meme";
		bul4.bulgu="Yap\ufffdlan spot kompresyon grafilerinde malign patoloji lehine bulgu saptanmam\ufffd\ufffdt\ufffdr. ";
		bul4.bulgu_no=4;
		bul4.kesinlik="kesin";
		bul4.nitelik="";
		bul4.rapor_bolum="Bulgular";
		bul4.rapor_no=2;
		bul4.tesbit_tarih=Date.valueOf("2007-03-31");
		gomNormal_bulgu(bul4);
		
		
		Islem islem2=new Islem();
		islem2.aciklama="UBI- RADS 3 olarak de\ufffderlendirilmi\ufffd olup 6 ay sonra mamografi ile kontrol\ufffd \ufffdnerilir. ";
		islem2.aygit="mamografi";
		islem2.baslangic_tarih=Date.valueOf("2007-01-31");
		islem2.bolge="meme";
		islem2.islem_adi="mamografi inceleme";
		islem2.islem_no=2;
		islem2.oneriMi=false;
		islem2.rapor_bolum="sonu\ufffd";
		islem2.rapor_no=2;
		islem2.sure="6 ay";
		
		gomIslem(islem2);
		
		
		Rapor test3=new Rapor();
		test3.baslik="VO\ufffdD\ufffdNG S\ufffdSTO\ufffdRETROGRAF\ufffd TETK\ufffdK\ufffd";
		test3.doktor="Prof.Dr.Kemal Arslan ";
		test3.tarih=Date.valueOf("2006-04-31");
		test3.hasta="XXXXXXX";
		test3.rapor_no=3;
		
		gomRapor(test3);
		Normal_bulgu bul5=new Normal_bulgu();
		bul5.bolge="mesane";
		bul5.bulgu="mesanenin konturlar\ufffd, kapasitesi ve konfig\ufffdrasyonu normaldir";
		bul5.bulgu_no=5;
		bul5.kesinlik="kesin";
		bul5.nitelik="";
		bul5.rapor_bolum="Bulgular";
		bul5.rapor_no=3;
		bul5.tesbit_tarih=Date.valueOf("2006-04-31");
		gomNormal_bulgu(bul5);
		Normal_bulgu bul6=new Normal_bulgu();
		bul6.bolge="mesane";
		bul6.bulgu="Doldurulu\ufffd ve voiding s\ufffdras\ufffdnda veziko\ufffdreteral refl\ufffd saptanmam\ufffd\ufffdt\ufffdr";
		bul6.bulgu_no=6;
		bul6.kesinlik="kesin";
		bul6.nitelik="";
		bul6.rapor_bolum="Bulgular";
		bul6.rapor_no=3;
		bul6.tesbit_tarih=Date.valueOf("2006-04-31");
		gomNormal_bulgu(bul6);
		
		
		
		Rapor test4=new Rapor();
		test4.baslik="\ufffdZOFAGUS-M\ufffdDE-DUODENUM (\ufffdMD) TETK\ufffdK\ufffd";
		test4.doktor="Dr. Selin Kaya";
		test4.tarih=Date.valueOf("2003-01-25");
		test4.hasta="XXXXXXX";
		test4.rapor_no=4;
		
		gomRapor(test4);
		Normal_bulgu bul7=new Normal_bulgu();
		bul7.bolge="mide";
		bul7.bulgu="\ufffdzofagusun kontur, pasaj ve peristaltizmi ile mukozal r\ufffdlyefi normaldir.";
		bul7.bulgu_no=7;
		bul7.kesinlik="kesin";
		bul7.nitelik="";
		bul7.rapor_bolum="Bulgular";
		bul7.rapor_no=4;
		bul7.tesbit_tarih=Date.valueOf("2003-01-25");
		gomNormal_bulgu(bul7);
		Normal_bulgu bul8=new Normal_bulgu();
		bul8.bolge="mide";
		bul8.bulgu=" Midenin konturlar\ufffd, pasaj ve peristaltizmi ile mukozal r\ufffdlyefi normaldir.";
		bul8.bulgu_no=8;
		bul8.kesinlik="kesin";
		bul8.nitelik="";
		bul8.rapor_bolum="Bulgular";
		bul8.rapor_no=4;
		bul8.tesbit_tarih=Date.valueOf("2003-01-25");
		gomNormal_bulgu(bul8);
		
		Islem islem3=new Islem();
		islem3.aciklama="US incelemesinde";
		islem3.aygit="US";
		islem3.baslangic_tarih=Date.valueOf("2007-01-31");
		islem3.bolge="mide";
		islem3.islem_adi="US inceleme";
		islem3.islem_no=3;
		islem3.oneriMi=false;
		islem3.rapor_bolum="bulgular";
		islem3.rapor_no=4;
		islem3.sure="6 ay";
		
		gomIslem(islem3);
		Ilac_tedavi ilac2=new Ilac_tedavi();
		ilac2.baslangic_tarih=Date.valueOf("2007-01-31");
		ilac2.bolge="mide";
		ilac2.ilac_adi="XXXX";
		ilac2.ilac_tedavi_no=2;
		ilac2.oneriMi=true;
		ilac2.rapor_bolum="Sonuc";
		ilac2.rapor_no=4;
		ilac2.sure="6 ay";
		gomIlac_tedavi(ilac2);
		
		
		if(aktar())
			System.out.println("Raporlar Database' e aktarildi");
		else
			System.out.println("Raporlar Database' e aktarilamadi");
		// The buffers are cleared whether aktar succeeded or not, so rows that failed to insert
		// are dropped rather than retried.
		temizle();
		System.out.println("Raporlar Temizlendi");
		
	}
}
