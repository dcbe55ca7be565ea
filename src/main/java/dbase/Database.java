/*
 * Keeps one shared PostgreSQL connection and uses it to queue, store and search radiology-style
 * reports and their findings. Callers queue report and finding objects with the gom methods, then
 * call aktar, which writes them in one pass and empties the queues. The search methods build
 * parameterized LIKE queries whose column names are checked against table metadata by kolon, and
 * searchForDoctors combines several such searches into an AND/OR set of report numbers.
 * Connection, statement, credentials and queues are static, so every Database object shares them,
 * and constructing one (including through reConnectDatabase) resets the queues and opens a new
 * connection.
 */
package dbase;

import arac.zivir.Tuple;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public final class Database {
	/**
	 * Static, so a second constructor call or reConnectDatabase replaces the connection seen by
	 * every instance; baglantiyiSonlandir closes whichever one is current.
	 */
	private static Connection db;
	/**
	 * Plain statement reused for the counter tables, createTables and the integer-keyed lookups;
	 * it is only created when baglan succeeds, otherwise it stays unset.
	 */
	private static Statement sql;
	private DatabaseMetaData dbmd;
	/**
	 * Holds the exception caught by baglan so the constructor can throw it into its own catch
	 * block and print it.
	 */
	private Exception exc;
	/**
	 * Static initializers run in source order, so these three values are set before the instance
	 * field further down calls the constructor and connects with them.
	 */
	private static String host = "postgres";
	private static String user = "postgres";
	private static String pass = "DB_PASSWORD_PLACEHOLDER";
	/**
	 * Result of the last connection attempt, returned by bagliMi().
	 */
	private static boolean bagliMi;
	/**
	 * The queues are filled by the gom methods, drained by aktar and emptied by temizle; they are
	 * static, so every instance adds to the same lists.
	 */
	private static Vector<Olcum_Bulgusu> olcumBulgulari;
	private static Vector<Problem_Bulgusu> problemBulgulari;
	private static Vector<Rapor> raporlar;
	private static Vector<Yapi_Bulgusu> yapiBulgulari;
	private static Vector<Data> datalar;
	/**
	 * Closes the current connection first, then builds a new instance, which reconnects with the
	 * current host, user and pass and empties all queues; call the setters before this for new
	 * credentials to apply.
	 */
	public static void reConnectDatabase() 
	{
		baglantiyiSonlandir();

		instance = new Database() ;
	}
	/**
	 * Allocates fresh queues, then connects; on failure the stored exception is thrown and caught
	 * locally, so construction never fails and bagliMi() stays false.
	 */
	public Database(){
		raporlar = new Vector<Rapor>();
		olcumBulgulari = new Vector<Olcum_Bulgusu>();
		problemBulgulari = new Vector<Problem_Bulgusu>();
		yapiBulgulari = new Vector<Yapi_Bulgusu>();
		datalar = new Vector<Data>();
		try{

			bagliMi = baglan();
			// When baglan fails, exc holds the driver or connection exception, and throwing it
			// here sends control to the catch below.
			if(!bagliMi)
				throw exc;
				else
					sql = db.createStatement();

		}catch(Exception ex){
			System.out.println("!!! Database instance yaratilamadi !!!");
			System.out.println( "***Exception:\n" + ex );
			ex.printStackTrace();
		}
	}
	private static Database instance = new Database();

	public static Database getInstance()
	{
		return instance;
	}

	/**
	 * Loads the PostgreSQL driver, opens the connection and prints the product name and version
	 * from its metadata; returns false and records the exception in exc if any step throws.
	 */
	public boolean baglan() {

		try {

			Class.forName("org.postgresql.Driver");
			// The host value is appended directly after the scheme, so the driver reads it as
			// whatever follows "jdbc:postgresql:".
			db = DriverManager.getConnection("jdbc:postgresql:"+host,user,pass);
			dbmd = db.getMetaData();
			System.out.println("Connection to " + dbmd.getDatabaseProductName()
					+ " " + dbmd.getDatabaseProductVersion()
					+ " successful.\n");
			return true;
		}
		catch (Exception Ex) {
			System.out.println("!!! Database instance yaratilamadi !!!");
			exc = Ex;
			return false;
		}
	}

	// Shortens strings that come close to the column size limit.
	private String getMaxString(String in,int size) 
	{
		String result="";
		if(in!=null && in.length() > (size-5))
			result = in.substring(0,size - 10);
		else
			result = in;
		return  result;
	}

	// Returns the given column name if the table has such a column.
	private String kolon(String tablo, String ad) throws SQLException
	{
		ResultSet rs = db.getMetaData().getColumns(null, null, tablo, null);
		try {
			while (rs.next()) {
				String isim = rs.getString("COLUMN_NAME");
				if (isim != null && ad != null && isim.equalsIgnoreCase(ad))
					return ad;
			}
		} finally {
			// Closed in finally so the metadata cursor is released both when a match returns early
			// and when the search runs out.
			rs.close();
		}
		throw new SQLException("Gecersiz kolon: " + ad);
	}
	/**
	 * Writes every queued report and finding and returns the report id used, or -1 if any insert
	 * fails; the queues are cleared either way, so a failed batch is not retried.
	 */
	public int aktar() {
		PreparedStatement pstmt = null;
		int ret = -1;
		try {
			// One id is drawn from the counter for the whole batch and is used as the rapor_no of
			// the report rows and as the foreign key of every queued finding.
			int raporID= getUniqueRaporID();
			ret = raporID;
			// Reports are inserted before findings because each finding table has a foreign key to
			// rapor.
			for (int i = 0 ; i < raporlar.size(); i++) 
			{				
				pstmt = db
						.prepareStatement("insert into rapor values(?,?,?,?,?,?,?,?)");
				pstmt.setInt(1,raporID);
				pstmt.setString(2, getMaxString(raporlar.get(i).baslik,100));
				pstmt.setDate(3, raporlar.get(i).tarih);
				pstmt.setDate(4, raporlar.get(i).karsilastirma_tarih);
				pstmt.setString(5, getMaxString(raporlar.get(i).doktor,100));
				pstmt.setString(6, getMaxString(raporlar.get(i).hasta,100));
				pstmt.setString(7, getMaxString(raporlar.get(i).klinik_bilgi,1000));
				pstmt.setString(8, getMaxString(raporlar.get(i).raporText,5000));
				pstmt.executeUpdate();

			}

			for (int i = 0 ; i < olcumBulgulari.size(); i++) 
			{				
				pstmt = db
						.prepareStatement("insert into olcum_bulgusu values(?,?,?,?,?)");
				// Each finding takes its own id from the bulguID counter, so one counter read and
				// rewrite runs per row.
				pstmt.setInt(1,getUniqueBulguID());
				pstmt.setInt(2,raporID);
				pstmt.setString(3, getMaxString(olcumBulgulari.get(i).rapor_bolum,100));
				pstmt.setString(4, getMaxString(olcumBulgulari.get(i).olculen,100));
				pstmt.setString(5, getMaxString(olcumBulgulari.get(i).olcum,100));
				pstmt.executeUpdate();

			}

			for (int i = 0 ; i < problemBulgulari.size(); i++) 
			{				
				pstmt = db
						.prepareStatement("insert into problem_bulgusu values(?,?,?,?,?,?,?,?,?,?)");
				pstmt.setInt(1,getUniqueBulguID());
				pstmt.setInt(2,raporID);
				pstmt.setString(3, getMaxString(problemBulgulari.get(i).rapor_bolum,100));
				pstmt.setString(4, getMaxString(problemBulgulari.get(i).bolge_niteleyici,100));
				pstmt.setString(5, getMaxString(problemBulgulari.get(i).bolge,100));
				pstmt.setString(6, getMaxString(problemBulgulari.get(i).problem_niteleyici,100));
				pstmt.setString(7, getMaxString(problemBulgulari.get(i).problem,100));
				pstmt.setString(8, getMaxString(problemBulgulari.get(i).etken,100));
				pstmt.setString(9, getMaxString(problemBulgulari.get(i).sonuc,100));
				pstmt.setString(10, getMaxString(problemBulgulari.get(i).kesinlik,100));
				pstmt.executeUpdate();

			}

			for (int i = 0 ; i < yapiBulgulari.size(); i++) 
			{				
				pstmt = db
						.prepareStatement("insert into yapi_bulgusu values(?,?,?,?,?,?,?,?)");
				pstmt.setInt(1,getUniqueBulguID());
				pstmt.setInt(2,raporID);
				pstmt.setString(3, getMaxString(yapiBulgulari.get(i).rapor_bolum,100));
				pstmt.setString(4, getMaxString(yapiBulgulari.get(i).bolge_niteleyici,100));
				pstmt.setString(5, getMaxString(yapiBulgulari.get(i).bolge,100));
				pstmt.setString(6, getMaxString(yapiBulgulari.get(i).odak,100));
				pstmt.setString(7, getMaxString(yapiBulgulari.get(i).sonuc,100));
				pstmt.setString(8, getMaxString(yapiBulgulari.get(i).kesinlik,100));
				pstmt.executeUpdate();

			}


		} catch (SQLException e) {
			System.out.println("Aktarma hatasi");
			ret = -1;
			e.printStackTrace();
		}
		// Runs on success and after a caught SQLException alike, so the queues are always empty
		// once aktar returns.
		temizle();
		return ret;

	}
	/**
	 * Empties all five queues, including datalar, which only gomData fills.
	 */
	public void temizle() {
		raporlar.clear();
		olcumBulgulari.clear();
		problemBulgulari.clear();
		yapiBulgulari.clear();
		datalar.clear();
	}

	/**
	 * Returns quietly when no connection was ever made; otherwise commits pending work if
	 * auto-commit is off, then closes.
	 */
	public static void baglantiyiSonlandir() {
		if (db == null) // hic baglanilamadi
			return;
		try {

			if (!db.getAutoCommit())
				db.commit();
			db.close();
			
			System.out.println("Connection closed");
		} catch (SQLException e) {
			System.out.println("HATA: Connection could not closed");
			e.printStackTrace();
		}
	}

	public void gomRapor(Rapor r) {
		raporlar.add(r);
	}
	public void gomOlcumBulgusu(Olcum_Bulgusu r) {
		olcumBulgulari.add(r);
	}
	public void gomProblemBulgusu(Problem_Bulgusu r) {
		problemBulgulari.add(r);
	}
	public void gomYapiBulgusu(Yapi_Bulgusu r) {
		yapiBulgulari.add(r);
	}
	/**
	 * Appends every element of the given vector to the shared datalar queue.
	 */
	public void gomData(Vector<Data> vec) {
		datalar.addAll(vec);
	}
	/**
	 * The setters only change the values used by the next connection attempt; the open connection
	 * is not touched.
	 */
	public static void setHost(String host) {
		Database.host = host;
		System.out.println("host set to: " + host);
	}

	public static void setUser(String user) {
		Database.user = user;
		System.out.println("username set to: " + user);
	}

	public static void setPass(String pass) {
		Database.pass = pass;
		// The password itself is not printed, only that it changed.
		System.out.println("password set");
	}
	public static String getHost() {
		return host;
	}
	public static String getUser() {
		return user;
	}
	public static String getPass() {
		return pass;
	}
	public boolean bagliMi(){
		return bagliMi;
	}

	// Reads the next id from the counter table and stores the incremented value.
	public int getUniqueRaporID() throws SQLException {
		int id = 0;
		String sqlText = "select id from raporID";
		ResultSet rs =  sql.executeQuery(sqlText);
		while (rs.next()) {
			id = rs.getInt("id");
		}
		rs.close();
		sqlText = "delete from raporID";
		sql.executeUpdate(sqlText);
		sqlText = "insert into raporID values(" + (id + 1) + ")";
		sql.executeUpdate(sqlText);
		return id;
	}

	/**
	 * Same read, delete and insert scheme as getUniqueRaporID, applied to the bulguID counter used
	 * for finding rows.
	 */
	public int getUniqueBulguID() throws SQLException {
		int id = 0;
		String sqlText = "select id from bulguID";
		ResultSet rs =  sql.executeQuery(sqlText);
		while (rs.next()) {
			id = rs.getInt("id");
		}
		rs.close();
		sqlText = "delete from bulguID";
		sql.executeUpdate(sqlText);
		sqlText = "insert into bulguID values(" + (id + 1) + ")";
		sql.executeUpdate(sqlText);

		return id;
	}

	/**
	 * Drops the listed tables, then recreates the two counters seeded with 1, the rapor table and
	 * the three finding tables with cascading foreign keys to rapor and an index on rapor_no;
	 * every existing row is lost.
	 */
	public void createTables() {
		try {

			String sqlText;
			// Dropping all tables in one statement lets PostgreSQL handle the foreign keys among
			// them without a strict drop order.
			PreparedStatement pstmt = db
					.prepareStatement("DROP TABLE IF EXISTS raporID,bulguID,kiyas,problem,islem,normal_bulgu,ilac_tedavi,olcum_bulgusu,problem_bulgusu,yapi_bulgusu,rapor");
			pstmt.executeUpdate();
			sqlText = "create table raporID(ID integer PRIMARY KEY)";
			sql.executeUpdate(sqlText);
			sqlText = "insert into raporID VALUES(1)";
			sql.executeUpdate(sqlText);
			sqlText = "create table bulguID(ID integer PRIMARY KEY)";
			sql.executeUpdate(sqlText);
			sqlText = "insert into bulguID VALUES(1)";
			sql.executeUpdate(sqlText);
			// The varchar sizes here match the size arguments given to getMaxString in aktar, and
			// the column order matches its positional inserts.
			sqlText = "create table rapor(rapor_no integer PRIMARY KEY,baslik varchar(100),tarih date,karsilastirma_tarih date,doktor varchar(100),hasta varchar(100),klinik_bilgi varchar(1000),raporText varchar(5000))";
			sql.executeUpdate(sqlText);
			sqlText = "CREATE INDEX rapor_no ON rapor(rapor_no)";
			sql.executeUpdate(sqlText);
			sqlText = "create table olcum_bulgusu(bulgu_no integer PRIMARY KEY ,rapor_no integer NOT NULL,rapor_bolum varchar(100) NOT NULL,olculen varchar(100),olcum varchar(100),FOREIGN KEY( rapor_no ) REFERENCES rapor  ON DELETE CASCADE)";
			sql.executeUpdate(sqlText);
			sqlText = "CREATE INDEX olcum_bulgu_rapor_no ON olcum_bulgusu(rapor_no)";
			sql.executeUpdate(sqlText);
			sqlText = "create table problem_bulgusu(bulgu_no integer PRIMARY KEY ,rapor_no integer NOT NULL,rapor_bolum varchar(100) NOT NULL,bolge_niteleyici varchar(100),bolge varchar(100),problem_niteleyici varchar(100),problem varchar(100),etken varchar(100),sonuc varchar(100),kesinlik varchar(100),FOREIGN KEY( rapor_no ) REFERENCES rapor  ON DELETE CASCADE)";
			sql.executeUpdate(sqlText);
			sqlText = "CREATE INDEX problem_bulgu_rapor_no ON problem_bulgusu(rapor_no)";
			sql.executeUpdate(sqlText);
			sqlText = "create table yapi_bulgusu(bulgu_no integer PRIMARY KEY ,rapor_no integer NOT NULL,rapor_bolum varchar(100) NOT NULL,bolge_niteleyici varchar(100),bolge varchar(100),odak varchar(100),sonuc varchar(100),kesinlik varchar(100),FOREIGN KEY( rapor_no ) REFERENCES rapor  ON DELETE CASCADE)";
			sql.executeUpdate(sqlText);
			sqlText = "CREATE INDEX yapi_bulgu_rapor_no ON yapi_bulgusu(rapor_no)";
			sql.executeUpdate(sqlText);
			
		} catch (SQLException e) {
			System.out.println("Table yaratmada hata");
			System.out.println( "***Exception:\n" + e );
			e.printStackTrace();
		}
	}
	/**
	 * Runs one search per keyword group and joins the resulting report-number lists with andOr,
	 * where 1 means AND and 0 means OR; andOr needs exactly one entry fewer than keywords,
	 * otherwise null is returned.
	 */
	public Vector<Rapor> searchForDoctors(Vector<Vector<Tuple<String,String>>> keywords, Vector<Integer> andOr) {
	
		Vector<Rapor> resultRapors = new Vector<Rapor>();
		Vector<Integer> result = new Vector<Integer>();
		Vector<Vector<Integer>> allResults = new Vector<Vector<Integer>>();
		if(keywords.size()-1!=andOr.size())
		{
			System.err.println("search for doctor hatas\u0131--And OR say\u0131s\u0131 yanlis:"+keywords.size()+andOr.size());
			return null;
		}
		for(int i=0;i<keywords.size();i++)
		{
			allResults.add(searchProblemBulgusuForDoctorNew(keywords.get(i)));
		}
		if(allResults.size()==0)
			return null;
		// Result starts as the first group's ids; entry i of andOr combines group i+1 with it.
		result.addAll(allResults.get(0));
		// Every AND step is applied before any OR step, whatever their positions; with groups
		// A={1,2,3}, B={2,5}, C={7} and andOr [0,1], the AND with C leaves nothing, then the OR
		// with B gives {2,5}.
		for(int i=0;i<andOr.size();i++)
		{
			if(andOr.get(i)==1) //AND = 1 // OR =0
			{
				for(int k=0;k<result.size();k++)
				{
					int j;
					// Linear scan of group i+1 for the current id; j reaches the list size only
					// when the id is absent.
					for( j=0;j<allResults.get(i+1).size()&&!allResults.get(i+1).get(j).equals(result.get(k));j++);
					if(j==allResults.get(i+1).size())
					{
						result.remove(k);
						// Steps back after a removal so the element moved into slot k is checked
						// too.
						k--;
					}
				}
			}
		}
		for(int i=0;i<andOr.size();i++)
		{
			if(andOr.get(i)==0) //OR ile ekleyecek result'lara..
			{
				// Adds each id of an OR group that is not yet in the result, so no id appears
				// twice.
				for(int j=0;j<allResults.get(i+1).size();j++)
				{
					int k;
					for( k=0;k<result.size();k++)
					{
						if(result.get(k).equals(allResults.get(i+1).get(j)))
							break;
					}
					if(k==result.size())
						result.add(allResults.get(i+1).get(j));
				}
			}
		}
		
		// Each surviving id becomes one Rapor through getRapor, in the order the ids were
		// collected.
		for(int i=0 ;i<result.size();i++)
		{
			resultRapors.add(getRapor(result.get(i)));
		}
		return resultRapors;
	}
	
	/**
	 * Returns the distinct report numbers of problem findings matching every key/value pair; a
	 * "bolge" key matches either the bolge or the bolge_niteleyici column, and with an empty group
	 * every problem finding's report number is returned.
	 */
	private Vector<Integer> searchProblemBulgusuForDoctorNew(Vector<Tuple<String, String>> keywords) {
		Vector<Integer> result = new Vector<Integer>();
		Vector<String> params = new Vector<String>();
		boolean yap = true;
		boolean bolge = false;
		try {
			String komut = "";
			// With no keywords there is no where clause at all, so the query text must not end in
			// "where".
			if(keywords.size()==0)
				komut = "Select rapor_no from problem_bulgusu";
			else
				komut = "Select rapor_no from problem_bulgusu where";
			for (int i = 0; i < keywords.size(); i++) {
				// A "problem" key clears yap, because only problem_bulgusu has a problem column
				// and the second query against yapi_bulgusu is then skipped.
				if(keywords.get(i).first.equals("problem"))
					yap=false;
				if(keywords.get(i).first.equals("bolge"))
				{
					komut += " ( ";
					komut += kolon("problem_bulgusu", keywords.get(i).first)+" like ? ";
					komut += " OR bolge_niteleyici like ?) ";
					// Two parameters are added for a "bolge" key, one per placeholder in the OR
					// pair, keeping params aligned with the question marks.
					params.add("%" + keywords.get(i).second + "%");
					params.add("%" + keywords.get(i).second + "%");
					bolge=true;
				}
				else
				{
					// Unknown keys make kolon throw; the catch below then returns whatever ids
					// were collected before the failure.
					komut += " " + kolon("problem_bulgusu", keywords.get(i).first)+" like ?";
					params.add("%" + keywords.get(i).second + "%");
				}
				if (i != keywords.size() - 1) {
					komut += " AND ";
				}
			}
			System.out.println(komut);
			PreparedStatement pstmt = db.prepareStatement(komut);
			for (int i = 0; i < params.size(); i++) {
				pstmt.setString(i + 1, params.get(i));
			}
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				result.add(rs.getInt("rapor_no"));
			}
			// Runs the same conditions against yapi_bulgusu only when a region was searched and no
			// problem key was given, adding its report numbers to the list.
			if(bolge&&yap)
			{
					komut = "Select rapor_no from yapi_bulgusu where";
					for (int i = 0; i < keywords.size(); i++) {
						if(keywords.get(i).first.equals("problem"))
							yap=false;
						if(keywords.get(i).first.equals("bolge"))
						{
							komut += " ( ";
							komut += kolon("yapi_bulgusu", keywords.get(i).first)+" like ? ";
							komut += " OR bolge_niteleyici like ?) ";
							bolge=true;
						}
						else
							komut += " " + kolon("yapi_bulgusu", keywords.get(i).first)+" like ?";
						if (i != keywords.size() - 1) {
							komut += " AND ";
						}
					}
					System.out.println(komut);
					// Same placeholders in the same order as the first query
					pstmt = db.prepareStatement(komut);
					for (int i = 0; i < params.size(); i++) {
						pstmt.setString(i + 1, params.get(i));
					}
					// Reports found in both tables are added twice here and merged by the
					// duplicate removal after the catch.
					rs = pstmt.executeQuery();
					while (rs.next()) {
						result.add(rs.getInt("rapor_no"));
					}
			}
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("Problem Bulgusu For Doctor  ile Search HATA");
		}
		// Removes later copies of each id, keeping the first occurrence and its position; j steps
		// back after each removal so no element is skipped.
		for(int i=0;i<result.size();i++)
		{
			for(int j=i+1;j<result.size();j++)
			{
				if(result.get(i).equals(result.get(j)))
				{
					result.remove(j);
					j--;
				}
			}
		}
		return result;
	}
	
	/**
	 * Returns the problem findings whose named columns all contain their values; an empty keyword
	 * list returns an empty vector without querying.
	 */
	public Vector<Problem_Bulgusu> searchProblemBulgusu(
			Vector<Tuple<String, String>> keywords) {
		Vector<Problem_Bulgusu> result = new Vector<Problem_Bulgusu>();
		try {
			
			
			if(keywords.size()==0)
				return result;
			String komut = "Select * from problem_bulgusu where";
			for (int i = 0; i < keywords.size(); i++) {
				// Conditions are joined with AND, and each value is wrapped in % on both sides, so
				// any % or _ inside a value also acts as a LIKE wildcard.
				komut += " " + kolon("problem_bulgusu", keywords.get(i).first)+" like ?";
				if (i != keywords.size() - 1) {
					komut += " AND ";
				}
			}
			PreparedStatement pstmt = db.prepareStatement(komut);
			for (int i = 0; i < keywords.size(); i++) {
				pstmt.setString(i + 1, "%" + keywords.get(i).second + "%");
			}
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				Problem_Bulgusu temp = new Problem_Bulgusu();
				temp.bolge = rs.getString("bolge");
				temp.rapor_bolum = rs.getString("rapor_bolum");
				temp.bulgu_no = rs.getInt("bulgu_no");
				temp.rapor_no = rs.getInt("rapor_no");
				temp.bolge_niteleyici = rs.getString("bolge_niteleyici");
				temp.problem_niteleyici = rs.getString("problem_niteleyici");
				temp.problem = rs.getString("problem");
				temp.etken = rs.getString("etken");
				temp.sonuc = rs.getString("sonuc");
				temp.kesinlik = rs.getString("kesinlik");
				result.add(temp);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("Problem Bulgusu  ile Search HATA");
		}
		System.out.println("Bulunan "+result.size());
		return result;
	}

	/**
	 * Returns every problem finding of one report; the key is cast to integer by the database, so
	 * a non-numeric key raises an SQLException that is printed and leaves the result empty.
	 */
	public Vector<Problem_Bulgusu> searchProblemBulgusuSummary(String key) {
		Vector<Problem_Bulgusu> result = new Vector<Problem_Bulgusu>();
		try {
			
			String komut = "Select * from problem_bulgusu where rapor_no= CAST(? AS integer)";
			System.out.println(komut);
			PreparedStatement pstmt = db.prepareStatement(komut);
			pstmt.setString(1, key);
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				Problem_Bulgusu temp = new Problem_Bulgusu();
				temp.bolge = rs.getString("bolge");
				temp.rapor_bolum = rs.getString("rapor_bolum");
				temp.bulgu_no = rs.getInt("bulgu_no");
				temp.rapor_no = rs.getInt("rapor_no");
				temp.bolge_niteleyici = rs.getString("bolge_niteleyici");
				temp.problem_niteleyici = rs.getString("problem_niteleyici");
				temp.problem = rs.getString("problem");
				temp.etken = rs.getString("etken");
				temp.sonuc = rs.getString("sonuc");
				temp.kesinlik = rs.getString("kesinlik");
				result.add(temp);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("Problem Bulgusu  ile Search HATA");
		}
		System.out.println("Bulunan "+result.size());
		return result;
	}

	/**
	 * Same AND-of-LIKE search as searchProblemBulgusu, over the measurement findings table.
	 */
	public Vector<Olcum_Bulgusu> searchOlcumBulgusu(
			Vector<Tuple<String, String>> keywords) {
		Vector<Olcum_Bulgusu> result = new Vector<Olcum_Bulgusu>();
		try {
			if(keywords.size()==0)
				return result;
			String komut = "Select * from olcum_bulgusu where";
			for (int i = 0; i < keywords.size(); i++) {
				komut += " " + kolon("olcum_bulgusu", keywords.get(i).first)+" like ?";
				if (i != keywords.size() - 1) {
					komut += " AND ";
				}
			}
			PreparedStatement pstmt = db.prepareStatement(komut);
			for (int i = 0; i < keywords.size(); i++) {
				pstmt.setString(i + 1, "%" + keywords.get(i).second + "%");
			}
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				Olcum_Bulgusu temp = new Olcum_Bulgusu();
				temp.rapor_bolum = rs.getString("rapor_bolum");
				temp.bulgu_no = rs.getInt("bulgu_no");
				temp.rapor_no = rs.getInt("rapor_no");
				temp.olculen = rs.getString("olculen");
				temp.olcum = rs.getString("olcum");
				result.add(temp);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("Olcum Bulgusu  ile Search HATA");
		}
		return result;
	}

	/**
	 * Fetches every measurement finding of one report, with the key cast to integer by the
	 * database as in searchProblemBulgusuSummary.
	 */
	public Vector<Olcum_Bulgusu> searchOlcumBulgusuSummary(String key) {
		Vector<Olcum_Bulgusu> result = new Vector<Olcum_Bulgusu>();
		try {
			
			String komut = "Select * from olcum_bulgusu where rapor_no= CAST(? AS integer)";
			System.out.println(komut);
			PreparedStatement pstmt = db.prepareStatement(komut);
			pstmt.setString(1, key);
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				Olcum_Bulgusu temp = new Olcum_Bulgusu();
				temp.rapor_bolum = rs.getString("rapor_bolum");
				temp.bulgu_no = rs.getInt("bulgu_no");
				temp.rapor_no = rs.getInt("rapor_no");
				temp.olculen = rs.getString("olculen");
				temp.olcum = rs.getString("olcum");
				result.add(temp);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("Olcum Bulgusu  ile Search HATA");
		}
		return result;
	}

	/**
	 * Same AND-of-LIKE search, over the structure findings table.
	 */
	public Vector<Yapi_Bulgusu> searchYapiBulgusu(
			Vector<Tuple<String, String>> keywords) {
		Vector<Yapi_Bulgusu> result = new Vector<Yapi_Bulgusu>();
		try {
			if(keywords.size()==0)
				return result;
			String komut = "Select * from yapi_bulgusu where";
			for (int i = 0; i < keywords.size(); i++) {
				komut += " " +kolon("yapi_bulgusu", keywords.get(i).first) + " like ?";
				if (i != keywords.size() - 1) {
					komut += " AND ";
				}
			}
			PreparedStatement pstmt = db.prepareStatement(komut);
			for (int i = 0; i < keywords.size(); i++) {
				pstmt.setString(i + 1, "%" + keywords.get(i).second + "%");
			}
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				Yapi_Bulgusu temp = new Yapi_Bulgusu();
				temp.bolge = rs.getString("bolge");
				temp.rapor_bolum = rs.getString("rapor_bolum");
				temp.bulgu_no = rs.getInt("bulgu_no");
				temp.rapor_no = rs.getInt("rapor_no");
				temp.bolge_niteleyici = rs.getString("bolge_niteleyici");
				temp.odak = rs.getString("odak");
				temp.sonuc = rs.getString("sonuc");
				temp.kesinlik = rs.getString("kesinlik");
				result.add(temp);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("Yapi Bulgusu  ile Search HATA");
		}
		return result;
	}

	/**
	 * Fetches every structure finding of one report, with the key cast to integer by the database.
	 */
	public Vector<Yapi_Bulgusu> searchYapiBulgusuSummary(String key) {
		Vector<Yapi_Bulgusu> result = new Vector<Yapi_Bulgusu>();
		try {
	
			String komut = "Select * from yapi_bulgusu where rapor_no= CAST(? AS integer)";
			PreparedStatement pstmt = db.prepareStatement(komut);
			pstmt.setString(1, key);
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				Yapi_Bulgusu temp = new Yapi_Bulgusu();
				temp.bolge = rs.getString("bolge");
				temp.rapor_bolum = rs.getString("rapor_bolum");
				temp.bulgu_no = rs.getInt("bulgu_no");
				temp.rapor_no = rs.getInt("rapor_no");
				temp.bolge_niteleyici = rs.getString("bolge_niteleyici");
				temp.odak = rs.getString("odak");
				temp.sonuc = rs.getString("sonuc");
				temp.kesinlik = rs.getString("kesinlik");
				result.add(temp);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("Yapi Bulgusu  ile Search HATA");
		}
		return result;
	}

	public Vector<Rapor> searchRapor(Vector<Tuple<String, String>> keywords) {
		Vector<Rapor> result = new Vector<Rapor>();
		try {
			if(keywords.size() == 0 ){
				return result;
			}
			String komut = "Select * from rapor where";
			for (int i = 0; i < keywords.size(); i++) {
				// The ::text cast lets LIKE run on the integer and date columns too; for example,
				// rapor_no with value 12 matches reports 12, 112 and 120.
				komut += " " +kolon("rapor", keywords.get(i).first)+ "::text like ?";
				if (i != keywords.size() - 1) {
					komut += " AND ";
				}
			}
			PreparedStatement pstmt = db.prepareStatement(komut);
			for (int i = 0; i < keywords.size(); i++) {
				pstmt.setString(i + 1, "%" + keywords.get(i).second + "%");
			}
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				Rapor temp = new Rapor();
				temp.rapor_no = rs.getInt("rapor_no");
				temp.baslik = rs.getString("baslik");
				temp.tarih = rs.getDate("tarih");
				temp.doktor = rs.getString("doktor");
				temp.hasta = rs.getString("hasta");
				temp.karsilastirma_tarih = rs.getDate("karsilastirma_tarih");
				temp.klinik_bilgi = rs.getString("klinik_bilgi");
				temp.raporText = rs.getString("raporText");
				result.add(temp);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("Yapi Bulgusu  ile Search HATA");
		}
		return result;
	}

	public Vector<Rapor> searchRaporSummary(String key) {
		Vector<Rapor> result = new Vector<Rapor>();
		try {
			
			// Returns at most one report, since rapor_no is the table's primary key.
			String komut = "Select * from rapor where rapor_no=CAST(? AS integer)";
			System.out.println(komut);
			PreparedStatement pstmt = db.prepareStatement(komut);
			pstmt.setString(1, key);
			ResultSet rs = pstmt.executeQuery();
			while (rs.next()) {
				Rapor temp = new Rapor();
				temp.rapor_no = rs.getInt("rapor_no");
				temp.baslik = rs.getString("baslik");
				temp.tarih = rs.getDate("tarih");
				temp.doktor = rs.getString("doktor");
				temp.hasta = rs.getString("hasta");
				temp.karsilastirma_tarih = rs.getDate("karsilastirma_tarih");
				temp.klinik_bilgi = rs.getString("klinik_bilgi");
				temp.raporText = rs.getString("raporText");
				result.add(temp);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("Yapi Bulgusu  ile Search HATA");
		}
		return result;
	}

	/**
	 * Returns four vectors in a fixed order: report, problem findings, structure findings,
	 * measurement findings; callers must read them by position.
	 */
	public Vector<Vector<?>> searchRaporExtractInfo(String key) {
		Vector<Vector<?>> result = new Vector<Vector<?>>();

		result.add(searchRaporSummary(key));
		System.out.println("bulunan rapor sayisi" + result.get(0).size());
		for(int i=0;i<result.get(0).size();i++)
		{
			System.out.println(result.get(0).get(i).toString());
		}
		result.add(searchProblemBulgusuSummary(key));
		result.add(searchYapiBulgusuSummary(key));
		result.add(searchOlcumBulgusuSummary(key));
		return result;
	}

	/**
	 * Returns the stored text of the report, or "" when no row matches; the report number is an
	 * int, so only digits and a sign can enter the query text.
	 */
	public String getRaporText(int raporID) {
		String result = "";
		try {
			String komut = "Select raporText from rapor where rapor_no=" + raporID;
			ResultSet rs = sql.executeQuery(komut); 
			while (rs.next()) {
				result = new String(rs.getString("raporText"));
			}
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("Problem Bulgusu  ile Search HATA");
		}
		// Only a missing row leaves result as the initial literal, because any found text is
		// copied into a new String object, so this identity check prints the message just for that
		// case.
		if(result=="")
			System.out.println(raporID+" id li rapor bulunmamaktad\u0131r.");
		return result;
	}
	
	/**
	 * Fills a Rapor from the matching row; when none exists the object keeps its default field
	 * values and is still returned.
	 */
	private Rapor getRapor(int raporID){
		Rapor temp = new Rapor();
		try {
			String komut = "Select * from rapor where rapor_no=" + raporID;
			ResultSet rs = sql.executeQuery(komut); 
			while (rs.next()) {
				temp.rapor_no = rs.getInt("rapor_no");
				temp.baslik = rs.getString("baslik");
				temp.tarih = rs.getDate("tarih");
				temp.doktor = rs.getString("doktor");
				temp.hasta = rs.getString("hasta");
				temp.karsilastirma_tarih = rs.getDate("karsilastirma_tarih");
				temp.raporText = rs.getString("raporText");
			}
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("Yapi Bulgusu  ile Search HATA");
		}
		return temp;
	}
	/**
	 * Queues one sample report with one problem finding and writes them with aktar, which assigns
	 * ids from the counters and does not use the rapor_no and bulgu_no set here.
	 */
	public void initialize() {

		Rapor test1 = new Rapor();
		test1.rapor_no= 2;
		test1.baslik = "Mamografi";
		test1.doktor = "Ahmet Yilmaz";
		test1.hasta = "Ayse Kaya";
		raporlar.add(test1);

		Problem_Bulgusu test = new Problem_Bulgusu();
		test.bolge = "meme";
		test.bulgu_no = 1;
		test.bolge_niteleyici = "sa\ufffd";
		test.kesinlik = "kesin";
		test.problem = "kist";
		test.problem_niteleyici = "buyume";
		test.rapor_no = 2;
		test.rapor_bolum = "sonuc";
		problemBulgulari.add(test);
		aktar();
		temizle();
	}


}
