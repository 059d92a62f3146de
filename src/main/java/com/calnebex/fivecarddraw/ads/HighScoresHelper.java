/*
 * Keeps a top-five score table in the careers preferences, with one slot for each index from 1 to
 * 5; an entry's score is rank plus wealth plus fame. buildList reloads the stored slots into
 * m_list, and newHighScore and rankHighScores both rebuild it before use, so the list carries no
 * state between calls. newHighScore only predicts whether an entry would place. addNewHighScore
 * replaces any entry with the same id, re-sorts with CompareHighScoreEntry and writes the slots
 * back.
 */
package com.calnebex.fivecarddraw.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import braletro.com.poker.Constants;

public class HighScoresHelper {

    ArrayList<HighScoreEntry> m_list;

    Context c;
    SharedPreferences m_careers;
    SharedPreferences.Editor m_careersEditor;

    public HighScoresHelper
            (Context con, SharedPreferences careers)
    {
        this.c = con;
        this.m_careers = careers;
        this.m_careersEditor = this.m_careers.edit();
        this.m_list = new ArrayList<HighScoreEntry>();
    }

    public boolean newHighScore
            (String m_name, int m_rank, int m_wealth, int m_fame, int id)
    {
        HighScoreEntry newEntry = new HighScoreEntry
                (m_name, m_rank, m_wealth, m_fame, id);

        CompareHighScoreEntry cHS = new CompareHighScoreEntry();

        buildList();
        int size = m_list.size();

        for(int i = 0; i < size; i++)
        {
            // An id already in the table qualifies only by beating its own stored score: compare
            // returns -1 only when the new score is strictly higher, so an equal score returns
            // false.
            if(newEntry.m_id == m_list.get(i).m_id)
            {
                return (cHS.compare(newEntry, m_list.get(i)) == -1);
            }
        }

        m_list.add(newEntry);
        // Collections.sort is stable and newEntry is added last, so it falls behind stored entries
        // with the same score. For example, with stored scores 900, 700, 500, 300 and 100, a new
        // 400 lands at index 3 and returns true, while a new 100 lands at index 5 and returns
        // false.
        Collections.sort(m_list, cHS);

        // With fewer than five entries, newEntry is still in the list, so it is found before the
        // index passes the end.
        for(int i = 0; i < 5; i++)
        {
            if(m_list.get(i) == newEntry)
            {
                return true;
            }

        }

        return false;
    }

    /* Parameter list:
     * m_name, m_rank, m_wealth, m_fame, id
     */
    public void addNewHighScore(String m_name, int m_rank,
                                int m_wealth, int m_fame, int id)
    {
        HighScoreEntry n = new HighScoreEntry
                (m_name, m_rank, m_wealth, m_fame, id);
        rankHighScores(n);
    }

    public void buildList()
    {
        /*
         * Clear the work list, then reload the stored non-empty entries
         */
        m_list.clear();
        for(int i = 1; i < 6; i++)
        {
            String name = m_careers.getString("hsnm" + i, "");
            int rank = m_careers.getInt("hsrn" + i, 0);
            int wealth = m_careers.getInt("hscs" + i, 0);
            int fame = m_careers.getInt("hsfm" + i, 0);
            int id = m_careers.getInt("hsid" + i, 0);

            // Slots whose three numbers sum to zero are skipped, including slots removed by
            // HighScoresDialog.clearScores, which read back as the defaults of 0.
            if(rank + wealth + fame != 0)
            {
                HighScoreEntry h = new HighScoreEntry
                        (name, rank, wealth, fame, id);
                m_list.add(h);
            }
        }
    }

    public void rankHighScores(HighScoreEntry newEntry)
    {
        int i = 0;
        int pSize = 0;

        buildList();

        pSize = m_list.size();

        for(i = 0; i < pSize; i++)
        {
            // Only the first entry with the same id is removed; setting i to pSize ends the loop.
            if(newEntry.m_id == m_list.get(i).m_id)
            {
                m_list.remove(i);
                i = pSize;
            }
        }

        m_list.add(newEntry);
        m_list.trimToSize();

        CompareHighScoreEntry cHS = new CompareHighScoreEntry();
        Collections.sort(m_list, cHS);

        pSize = m_list.size();

        // Entries are written to slots 1 to pSize in descending score order, overwriting whatever
        // each slot held.
        if(pSize > 1)
        {
            for(i = 1; i <= pSize; i++)
            {
                String name = m_list.get(i - 1).m_name;
                int rank = m_list.get(i - 1).m_rank;
                int wealth = m_list.get(i - 1).m_wealth;
                int fame = m_list.get(i - 1).m_fame;
                int score = m_list.get(i - 1).m_score;
                int id = m_list.get(i - 1).m_id;

                m_careersEditor.putString("hsnm" + i, name);
                m_careersEditor.putInt("hscr" + i, score);
                m_careersEditor.putInt("hsrn" + i, rank);
                m_careersEditor.putInt("hscs" + i, wealth);
                m_careersEditor.putInt("hsfm" + i, fame);
                m_careersEditor.putInt("hsid" + i, id);
            }
        }
        else
        {
            // Here pSize is 1, because the list holds at least newEntry, so this writes slot 1.
            m_careersEditor.putString("hsnm" + pSize,
                    m_list.get(pSize - 1).m_name);
            m_careersEditor.putInt("hscr" + pSize,
                    m_list.get(pSize - 1).m_score);
            m_careersEditor.putInt("hsrn" + pSize,
                    m_list.get(pSize - 1).m_rank);
            m_careersEditor.putInt("hscs" + pSize,
                    m_list.get(pSize - 1).m_wealth);
            m_careersEditor.putInt("hsfm" + pSize,
                    m_list.get(pSize - 1).m_fame);
            m_careersEditor.putInt("hsid" + pSize,
                    m_list.get(pSize - 1).m_id);
        }

        m_careersEditor.commit();
    }

    private class HighScoreEntry
    {
        public String m_name;
        public String m_title;
        public int m_score;
        public int m_rank;
        public int m_wealth;
        public int m_fame;
        public int m_id;

        public HighScoreEntry
                (String name, int rank, int wealth, int fame, int id)
        {
            this.m_name = name;
            this.m_rank = rank;
            this.m_wealth = wealth;
            this.m_fame = fame;
            this.m_id = id;
            // The score is the plain sum; for example, rank 3, wealth 500 and fame 20 give 523.
            this.m_score = rank + wealth + fame;
            this.m_title = Constants.getScoreTitle(this.m_score);
        }
    }

    public class CompareHighScoreEntry implements Comparator<HighScoreEntry>
    {
        @Override
        public int compare(HighScoreEntry p1, HighScoreEntry p2) 
        {
            // Descending order: a higher score sorts first, and equal scores compare as 0.
            return p1.m_score > p2.m_score ? -1 : 
                   p1.m_score < p2.m_score ?  1 : 0;
        }
    }
}
