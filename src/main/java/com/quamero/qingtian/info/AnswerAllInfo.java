/*
 * Plain data holder nested as data.list. Each list entry carries the string fields pid, topic,
 * answer1 to answer3 and answer, plus the boolean is_collection. There is no logic beyond getters
 * and setters.
 */
package com.quamero.qingtian.info;

import java.util.List;

/**
 * A question bank; answer equals the text of the right option.
 */
public class AnswerAllInfo {
    /**
     * Null until setData is called, so callers must check it before reaching the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until setList is called; a missing list and an empty one are different cases for
         * callers.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String pid;
            private String topic;
            private String answer1;
            private String answer2;
            private String answer3;
            private String answer;
            /**
             * Defaults to false when never set. Its accessors isIs_collection and setIs_collection
             * keep the field's own name, so under JavaBeans rules the property reads as
             * is_collection.
             */
            private boolean is_collection;

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getTopic() {
                return topic;
            }

            public void setTopic(String topic) {
                this.topic = topic;
            }

            public String getAnswer1() {
                return answer1;
            }

            public void setAnswer1(String answer1) {
                this.answer1 = answer1;
            }

            public String getAnswer2() {
                return answer2;
            }

            public void setAnswer2(String answer2) {
                this.answer2 = answer2;
            }

            public String getAnswer3() {
                return answer3;
            }

            public void setAnswer3(String answer3) {
                this.answer3 = answer3;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public boolean isIs_collection() {
                return is_collection;
            }

            public void setIs_collection(boolean is_collection) {
                this.is_collection = is_collection;
            }
        }
    }
}
