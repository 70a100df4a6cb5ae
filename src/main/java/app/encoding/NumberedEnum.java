package app.encoding;

public interface NumberedEnum {
    int getNumber();
}
