/*
 * Gson model of the native-ad JSON response, read into nested static beans that mirror the JSON
 * objects one to one. The top-level object holds a single "native" object. That object carries a
 * list of event trackers, a list of assets and a click link. Gson fills the private fields by
 * name, so field names, not getter names, must match the JSON keys. Keys absent from the JSON
 * leave object fields null and int fields at 0, and nothing here checks that any part is present.
 */
package net.galdelio.ad.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SomaNativeAdBean {

    /**
     * The JSON key is "native", a Java reserved word, so the field takes another name and the
     * annotation maps it back; removing the annotation would leave this field null after parsing.
     */
    @SerializedName("native")
    private NativeBean nativeX;

    public NativeBean getNativeX() {
        return nativeX;
    }

    public void setNativeX(NativeBean nativeX) {
        this.nativeX = nativeX;
    }
    /**
     * Body of the ad: each field is null if its key is missing, and the lists keep the JSON array
     * order.
     */
    public static class NativeBean {
        /**
         * Must stay spelled "eventtrackers" to match the JSON key, since it has no annotation; the
         * getter and setter use different casing, which Gson ignores.
         */
        private List<EventtrackersBean> eventtrackers;
        private List<AssetsBean> assets;
        private LinkBean link;

        public List<AssetsBean> getAssets() {
            return assets;
        }

        public void setAssets(List<AssetsBean> assets) {
            this.assets = assets;
        }

        public List<EventtrackersBean> getEventTrackers() {
            return eventtrackers;
        }

        public void setEventTrackers(List<EventtrackersBean> eventtrackers) {
            this.eventtrackers = eventtrackers;
        }

        public LinkBean getLink() {
            return link;
        }

        public void setLink(LinkBean link) {
            this.link = link;
        }

        /**
         * One tracking entry: event and method are integer codes copied from the JSON unchanged,
         * and url is the address tied to them.
         */
        public static class EventtrackersBean {
            private int event;
            private int method;
            private String url;

            public int getEvent() {
                return event;
            }

            public void setEvent(int event) {
                this.event = event;
            }

            public int getMethod() {
                return method;
            }

            public void setMethod(int method) {
                this.method = method;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * One creative element. The class holds slots for text data, an image and a title but does
         * not require any of them, so readers must null-check each slot.
         */
        public static class AssetsBean {
            private int id;
            private DataBean data;
            private ImgBean img;
            private TitleBean title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public DataBean getData() {
                return data;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public ImgBean getImg() {
                return img;
            }

            public void setImg(ImgBean img) {
                this.img = img;
            }

            public TitleBean getTitle() {
                return title;
            }

            public void setTitle(TitleBean title) {
                this.title = title;
            }

            /**
             * Generic text asset: type is an integer code passed through as received, and value is
             * its string.
             */
            public static class DataBean {
                private int type;
                private String value;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }

            /**
             * Image asset: w and h are the pixel sizes reported by the server, or 0 when the keys
             * are absent.
             */
            public static class ImgBean {
                private int type;
                private String url;
                private int w;
                private int h;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public int getW() {
                    return w;
                }

                public void setW(int w) {
                    this.w = w;
                }

                public int getH() {
                    return h;
                }

                public void setH(int h) {
                    this.h = h;
                }
            }

            public static class TitleBean {
                private String text;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }
        }

        /**
         * Click target: url is where a click leads, and clicktrackers is a list of plain URL
         * strings, null if the key is missing.
         */
        public static class LinkBean {
            private String url;
            private List<String> clicktrackers;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public List<String> getClicktrackers() {
                return clicktrackers;
            }

            public void setClicktrackers(List<String> clicktrackers) {
                this.clicktrackers = clicktrackers;
            }
        }
    }
}
